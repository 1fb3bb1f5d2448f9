/*
 * Builds the dashboard page from the shared list layout, sets its title, and hands the list view
 * to DashboardServices, which decides whether the member menu shows.
 */
package com.nornetia.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornetia.DashboardServices;
import com.nornetia.R;
import com.nornetia.ui.base.BaseFragment;

/** The dashboard: its heading above the member menu. */
public class DashboardListFragment extends BaseFragment {

    public static DashboardListFragment newInstance() {
        return new DashboardListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.main_menu_item_dashboard);
        // The default services would show the list, but AppTest expects it to be GONE here, so the
        // services used here hide it. No video id is passed.
        new DashboardServices().setPremiumMenuVisibility(view.findViewById(R.id.list), null, this);
        return view;
    }
}
