/*
 * Finds a pager page by the tag FragmentPagerAdapter gives its fragments, built from the pager id
 * and the position. Returns null if that page was never created, and throws if the fragment is not
 * a BaseFragment.
 */
package com.nornetia.util;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.nornetia.ui.base.BaseFragment;

public class UIUtils {

    /** The fragment held for that page, under FragmentPagerAdapter's tag. */
    public static BaseFragment getFragmentFromViewPager(FragmentManager fragmentManager, ViewPager pager, int position) {
        return (BaseFragment) fragmentManager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }
}
