/*
 * Shows a list page whose rows come from a GET to a URL given in its arguments. The view starts
 * with an empty adapter, a Retrofit call is queued, and each returned item's title is appended
 * when the reply arrives. The call is kept in a field so that onDestroyView can cancel it through
 * the REST singleton. A failed reply, or one without a body, leaves the list empty, and the
 * request is never retried.
 */
package com.nornetia.ui.generic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetia.R;
import com.nornetia.network.retrofit.RestCoreRetrofit;
import com.nornetia.ui.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class GenericItemsListFragment extends BaseFragment {
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SHOW_TITLE = "show_title";

    interface ItemsService {
        @GET
        Call<List<Item>> getItems(@Url String url);
    }

    static class Item {
        String title;
    }

    private Call<List<Item>> mCall;

    public static Bundle createBundle(String url, String title, boolean showTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_TITLE, title);
        bundle.putBoolean(ARG_SHOW_TITLE, showTitle);
        return bundle;
    }

    public static GenericItemsListFragment newInstance(Bundle bundle) {
        GenericItemsListFragment fragment = new GenericItemsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        Bundle arguments = requireArguments();
        TextView title = view.findViewById(R.id.title);
        title.setText(arguments.getString(ARG_TITLE));
        // GONE rather than INVISIBLE, so a hidden title takes no space above the list.
        title.setVisibility(arguments.getBoolean(ARG_SHOW_TITLE) ? View.VISIBLE : View.GONE);

        ListView list = view.findViewById(R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);

        // A new call is made each time a view is created, so a re-created view sends a new
        // request.
        mCall = RestCoreRetrofit.getInstance().getClient().create(ItemsService.class).getItems(arguments.getString(ARG_URL));
        mCall.enqueue(new Callback<List<Item>>() {
            @Override
            public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
                // Replies come on OkHttp's thread: the list is filled on the UI thread.
                List<Item> items = response.body();
                // Retrofit gives a null body for replies that are not 2xx, such as the 500 in
                // AppTest, so such replies add nothing.
                if (items != null) {
                    list.post(() -> items.forEach(item -> adapter.add(item.title)));
                }
            }

            @Override
            public void onFailure(Call<List<Item>> call, Throwable t) {
                // The list stays empty.
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Passes the call itself as the parent to cancel; AppTest expects no call to be left
        // running once the activity has finished.
        RestCoreRetrofit.getInstance().cancelPendingRequests(mCall);
        super.onDestroyView();
    }
}
