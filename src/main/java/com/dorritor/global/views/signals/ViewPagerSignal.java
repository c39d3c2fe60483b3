/*
 * Passes ViewPager page-scroll callbacks on to each responder from getResponders(). It does this
 * on top of the measure and layout relaying it inherits from ViewSignal.
 */
package com.dorritor.global.views.signals;

import android.support.v4.view.ViewPager;

public class ViewPagerSignal extends ViewSignal<ViewPager, ViewPagerSignalInterface> implements ViewPagerSignalInterface {


    @Override
    public void onPageScrolled(ViewPager view, int position, float positionOffset, int positionOffsetPixels) {
        for(ViewPagerSignalInterface listener : getResponders())
        {
            listener.onPageScrolled(view, position, positionOffset, positionOffsetPixels);
        }
    }
}
