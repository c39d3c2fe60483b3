/*
 * ViewPager whose swiping can be turned off through pagingEnabled: when it is false, touch events
 * are neither intercepted nor handled, so they reach the child views instead. Every override
 * catches IllegalArgumentException from the base pager and reports the event as unhandled.
 */
package com.dorritor.ja.catalogue.view.mobile.product

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ProductImageViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

  /**
   * Read on every touch event, so it can be changed at any time without re-binding the pager.
   */
  var pagingEnabled = true

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return try {
      pagingEnabled && super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      false
    }
  }

  override fun onInterceptHoverEvent(event: MotionEvent): Boolean {
    return try {
      super.onInterceptTouchEvent(event)
    } catch (e: IllegalArgumentException) {
      false
    }
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    return try {
      pagingEnabled && super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      false
    }
  }
}
