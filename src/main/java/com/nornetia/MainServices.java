/*
 * Supplies the main screen's five bottom-bar pages: dashboard, two diary views, a products list
 * and the more menu. setupPages fills the pager adapter in index order, and
 * convertPageIdToPageIndex maps navigation item ids to those same indexes, so the two must change
 * together.
 */
package com.nornetia;

import com.nornetia.ui.base.BaseFragment;
import com.nornetia.ui.dashboard.DashboardListFragment;
import com.nornetia.ui.diary.DiaryFragment;
import com.nornetia.ui.generic.GenericItemsListFragment;
import com.nornetia.ui.main.MainActivity;
import com.nornetia.ui.more.MoreFragment;
import com.nornetia.ui.widget.NoSwipePager;
import com.nornetia.util.NetworkUtils;
import com.nornetia.util.UIUtils;
import com.nornetia.whitelabel.MainDefaultServices;

public class MainServices extends MainDefaultServices {

    /**
     * Notification badges are shown on the dashboard navigation item.
     */
    @Override
    public int getPageIdForNotificationsBadge() {
        return R.id.navigation_dashboard;
    }

    @Override
    public void setupPages(MainActivity activity, NoSwipePager pager, MainActivity.BottomBarAdapter pagerAdapter, long userId, long customerId) {
        // Each slot reuses the fragment the pager already holds at that index, for example after
        // the activity is recreated, and builds a new one only when none exists; the order of
        // addFragments calls sets each page's index.
        BaseFragment fragment = UIUtils.getFragmentFromViewPager(activity.getSupportFragmentManager(), pager, 0);
        pagerAdapter.addFragments((fragment == null) ? DashboardListFragment.newInstance() : fragment);

        fragment = UIUtils.getFragmentFromViewPager(activity.getSupportFragmentManager(), pager, 1);
        // The two diary pages differ only in the two boolean flags passed to createBundle for the
        // same user.
        pagerAdapter.addFragments((fragment == null) ? DiaryFragment.newInstance(DiaryFragment.createBundle(userId, true, false)) : fragment);

        fragment = UIUtils.getFragmentFromViewPager(activity.getSupportFragmentManager(), pager, 2);
        pagerAdapter.addFragments((fragment == null) ? DiaryFragment.newInstance(DiaryFragment.createBundle(userId, false, true)) : fragment);

        fragment = UIUtils.getFragmentFromViewPager(activity.getSupportFragmentManager(), pager, 3);
        // The products page lists items from the server's products URL and is titled with the
        // products menu string.
        pagerAdapter.addFragments((fragment == null) ? GenericItemsListFragment.newInstance(GenericItemsListFragment.createBundle(NetworkUtils.formatUrlParameters(NetworkUtils.getBaseServerUrl("products")), activity.getString(R.string.main_menu_item_products), true)) : fragment);

        fragment = UIUtils.getFragmentFromViewPager(activity.getSupportFragmentManager(), pager, 4);
        pagerAdapter.addFragments((fragment == null) ? MoreFragment.newInstance(MoreFragment.createBundle()) : fragment);
    }

    @Override
    public int convertPageIdToPageIndex(int pageItemId) {
        // An unknown id passes every check and returns 0, the dashboard page; the ifs are
        // separate, but the navigation ids differ, so at most one of them matches.
        int position = 0;

        if (pageItemId == R.id.navigation_dashboard) {
            position = 0;
        }

        if (pageItemId == R.id.navigation_training) {
            position = 1;
        }

        if (pageItemId == R.id.navigation_nutrition) {
            position = 2;
        }

        if (pageItemId == R.id.navigation_products) {
            position = 3;
        }

        if (pageItemId == R.id.navigation_more) {
            position = 4;
        }

        return position;
    }
}
