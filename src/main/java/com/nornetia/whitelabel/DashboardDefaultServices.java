/*
 * Default dashboard hook: it always shows the member menu and ignores the video id and the
 * fragment.
 */
package com.nornetia.whitelabel;

import android.view.View;

import com.nornetia.ui.base.BaseFragment;

public class DashboardDefaultServices {

    /** By default the member menu is shown. */
    public void setPremiumMenuVisibility(View memberMenu, String playVideoId, BaseFragment dashboardFragment) {
        memberMenu.setVisibility(View.VISIBLE);
    }
}
