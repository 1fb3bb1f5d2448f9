/*
 * Overrides the default dashboard services so the premium member menu view is always hidden,
 * whatever video id or fragment is passed.
 */
package com.nornetia;

import android.view.View;

import com.nornetia.ui.base.BaseFragment;
import com.nornetia.whitelabel.DashboardDefaultServices;

public class DashboardServices extends DashboardDefaultServices {

    @Override
    public void setPremiumMenuVisibility(View memberMenu, String playVideoId, BaseFragment dashboardFragment) {
        memberMenu.setVisibility(View.GONE);
    }
}
