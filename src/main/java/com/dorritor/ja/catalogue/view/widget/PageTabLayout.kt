/*
 * Page counter that inflates its own layout and shows a ViewPager's current page, counted from
 * one, next to its total page count. setViewPager fills in both numbers and attaches one listener
 * that updates the current page on every selection.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.binding.AppBarBinding3 as LayoutPageTabBinding
class PageTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

  private val binding: LayoutPageTabBinding = LayoutPageTabBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  private var pageChangeListener: ViewPager.OnPageChangeListener? = null

  fun setViewPager(viewPager: ViewPager) {
    // Does nothing when the pager has no adapter yet, so it should be called after the adapter is
    // set.
    val adapter = viewPager.adapter ?: return
    binding.textView2.text = adapter.count.toString()
    binding.textView.text = (viewPager.currentItem + 1).toString()
    val oldListener = pageChangeListener
    // Only the first call attaches a listener; later calls refresh both numbers and then return,
    // e.g. 5 pages at index 0 show 1 and 5.
    if (oldListener != null) return
    val listener = object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        binding.textView.text = (position + 1).toString()
      }

      override fun onPageScrollStateChanged(state: Int) {

      }

    }
    viewPager.addOnPageChangeListener(listener)
    pageChangeListener = listener
  }
}
