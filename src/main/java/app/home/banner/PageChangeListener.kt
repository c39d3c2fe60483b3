/*
 * Handles pager page changes for one banner cell. It records the selected page in the shared
 * companion state and checks the matching indicator. For video banner pages, it also takes that
 * page's auto-play settings, restarts the timer and toggles playback on all pager items. Any other
 * page just stops the timer.
 */
package app.home.banner

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomePagerBinding
import app.cms.model.MediaBannerHorizontalListData
import crash.CrashReporter

class PageChangeListener(
    private val banner: MediaBannerItem,
    private val position: Int,
    private val binding: HomePagerBinding,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(newPage: Int) {
        try {
            val viewModel = banner.quaroVexViewModel
            // Loading is turned on only when page 0 is selected while the view model is open.
            if (newPage == 0 && viewModel.isOpen) {
                viewModel.loading.set(true)
            } else {
                viewModel.loading.set(false)
            }
            MediaBannerItem.positionByIndex[position] = newPage
            val bannerData = banner.data
            // newPage is used directly as an index into horizontalList. An index outside the list
            // throws and is handled by the catch below.
            if (bannerData.horizontalList?.get(newPage) is MediaBannerHorizontalListData) {
                val mInput =
                    binding.pagerIndicator.findViewWithTag<AppCompatRadioButton>("indicator_button_$newPage")
                if (mInput != null) {
                    mInput.isChecked = true
                }
                MediaBannerItem.currentPage = newPage
                val videoItem =
                    bannerData.horizontalList?.get(newPage) as MediaBannerHorizontalListData
                MediaBannerItem.timerConfig = videoItem.autoPlay
                banner.restartTimer()
                bannerData.adapter?.let { adapter ->
                    for (i in 0 until adapter.itemCount) {
                        val viewItem = adapter.getItem(i) as? MediaBannerPagerItem
                        // Every pager item is toggled, not only the selected one.
                        viewItem?.togglePlayback()
                    }
                }
            } else {
                banner.resetTimer()
            }
        } catch (e: Exception) {
            // Any failure in this callback is recorded instead of being thrown.
            CrashReporter.getInstance().record(e)
        }
    }
}
