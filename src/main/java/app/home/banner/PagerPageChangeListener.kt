/*
 * Updates a media banner pager on each page change. It sets the binding's loading and has-items
 * flags, records the indicator dot for the tab and restarts auto-play. It then checks the matching
 * radio button, and any exception is reported instead of thrown.
 */
package app.home.banner

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBinding8 as BannerPagerBinding
import crash.CrashReporter as ErrorReporter

class PagerPageChangeListener(
    private val pager: ViewPager2,
    private val binding: BannerPagerBinding,
    private val pageCount: Int,
    private val tabKey: Int,
    private val sectionHolder: MediaBannerPagerItem
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        try {
            val itemCount = pager.adapter?.itemCount ?: 0
            val isLast = position == itemCount - 1
            binding.setLoading(position != 0 && itemCount > 1)
            binding.setHasItems(!isLast && itemCount > 1)

            // This is position modulo pageCount: position 7 with 3 pages gives dot 1. A pageCount
            // of zero throws here, and the catch reports it.
            val dotIndex = (position - (position / pageCount) * pageCount)
            MediaBannerPagerItem.indicatorSelection[tabKey] = dotIndex

            sectionHolder.stopAutoPlayTimer()

            if (sectionHolder.isPlaybackAvailable() && sectionHolder.viewModel.isFirstLoad) {
                // onPlayRequested runs when it is set; otherwise the auto-play timer starts.
                sectionHolder.onPlayRequested?.invoke() ?: sectionHolder.startAutoPlayTimer()
            }

            val dotTag = sectionHolder.indicatorTagPrefix + dotIndex
            (binding.tabGroup.findViewWithTag<View>(dotTag) as AppCompatRadioButton).isChecked = true
        } catch (e: Exception) {
            ErrorReporter.instance().report(e)
        }
    }
}
