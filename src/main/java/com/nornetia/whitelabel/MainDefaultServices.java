/*
 * Abstract hooks that each build fills in for the main screen: page setup into the adapter, the
 * page id for the badge, and the mapping from menu ids to indexes.
 */
package com.nornetia.whitelabel;

import com.nornetia.ui.main.MainActivity;
import com.nornetia.ui.widget.NoSwipePager;

public abstract class MainDefaultServices {

    public abstract int getPageIdForNotificationsBadge();

    public abstract void setupPages(MainActivity activity, NoSwipePager pager, MainActivity.BottomBarAdapter pagerAdapter, long userId, long customerId);

    public abstract int convertPageIdToPageIndex(int pageItemId);
}
