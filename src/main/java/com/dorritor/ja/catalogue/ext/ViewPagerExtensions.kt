/*
 * Lets callers, Java included through @JvmStatic, hear page selections from a ViewPager through a
 * one-method callback.
 */
package com.dorritor.ja.catalogue.ext

import androidx.viewpager.widget.ViewPager

/** ViewPager helpers. */
object ViewPagerExtensions {

    /** What a page change tells: only the page that became selected. */
    interface PageChangeCallback {
        fun onPageSelected(position: Int)
    }

    /** Calls the callback each time a page becomes selected. */
    @JvmStatic
    fun setOnPageChangeListener(viewPager: ViewPager, callback: PageChangeCallback) {
        // Listeners are added, not replaced, so calling this twice on one pager sends each
        // selection to both callbacks.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                callback.onPageSelected(position)
            }
        })
    }
}
