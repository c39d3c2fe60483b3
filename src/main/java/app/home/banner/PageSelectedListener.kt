package app.home.banner

import androidx.viewpager.widget.ViewPager
import app.home.banner.HomeCellFactory.MediaCarouselCell

// On page selected: persists the page choice and updates the carousel adapter.
internal class PageSelectedListener(
    private val position: Int,
    private val section: MediaCarouselCell
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(i: Int) {
        // Store the selected page per section
        HomeCellFactory.pagePositions[position] = i
        val cell = section.data
        val adapter = cell.adapter
        // Only act when the selection actually changed
        if (adapter != null && i != adapter.currentPosition
            && adapter.videoImageDataList.size > i) {
            // Stop the video on the previously selected page
            if (i != adapter.currentPosition) {
                // The old page's video is stopped before currentPosition moves on.
                adapter.stopVideo(adapter.currentPosition)
            }
            adapter.currentPosition = i
            adapter.updateCurrentPage()
        }
    }
}
