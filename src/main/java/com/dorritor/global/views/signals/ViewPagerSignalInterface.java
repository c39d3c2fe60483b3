/*
 * Callback contract for a ViewPager that adds page-scroll events to the generic measure and layout
 * callbacks.
 */
package com.dorritor.global.views.signals;

import android.support.v4.view.ViewPager;

public interface ViewPagerSignalInterface extends ViewSignalInterface<ViewPager> {
    void onPageScrolled(ViewPager view, int position, float positionOffset, int positionOffsetPixels);
}
