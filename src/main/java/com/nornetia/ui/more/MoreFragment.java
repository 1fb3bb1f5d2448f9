/*
 * Lists three legal pages with no title; tapping a row opens the matching page of the website in
 * another app. The label array and PATHS must stay in the same order, because the tapped position
 * indexes PATHS.
 */
package com.nornetia.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nornetia.BuildConfig;
import com.nornetia.R;
import com.nornetia.ui.base.BaseFragment;

public class MoreFragment extends BaseFragment {
    /**
     * Each path is joined to BuildConfig.WEBSITE_URL with nothing in between, so a path must carry
     * any separator it needs.
     */
    private static final String[] PATHS = {BuildConfig.TERMS_OF_USE, BuildConfig.PRIVACY_POLICY, BuildConfig.COPYRIGHTS};

    /**
     * The page needs no arguments; the empty bundle keeps the same creation pattern as the other
     * pages.
     */
    public static Bundle createBundle() {
        return new Bundle();
    }

    public static MoreFragment newInstance(Bundle bundle) {
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.terms_of_use), getString(R.string.privacy_policy), getString(R.string.copyrights)}));
        list.setOnItemClickListener((parent, item, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.WEBSITE_URL + PATHS[position]))));
        return view;
    }
}
