package app.home.banner

import androidx.viewpager.widget.ViewPager
import app.binding.TabLayoutBinding
import logging.Logger2
import app.util.DebugLogger
import app.home.banner.HomeCellFactory.MediaCarouselCell

// Sizes the view from the first item that has both width and height from the CMS;
// otherwise loads the poster unless the first item's height is valid.
internal class CmsSizeRunnable(
    pager: ViewPager,
    private val section: MediaCarouselCell,
    private val binding: TabLayoutBinding
) : Runnable {

    override fun run() {
        val cell = section.data
        // Any item may supply the size; the first with both width and height wins.
        val cmsItem = cell.videoImageDataList.firstOrNull { it?.width != null && it.height != null }
        if (cmsItem != null) {
            DebugLogger.hideView(binding.imagePlaceHolder)
            Logger2.log("ViewSize from CMS width: ${cmsItem.width}, height: ${cmsItem.height}")
            // Only that item gets calculatedHeight; the others are unchanged.
            cmsItem.calculatedHeight = DebugLogger.run { binding.root.resizeViewHeight(
                cmsItem.width!!, cmsItem.height!!,
                DebugLogger.getScreenWidth(section.context), section.maxWidth
            ) }
        } else if (!cell.videoImageDataList[0].isHeightValid) {
            section.loadPoster(binding)
        }
    }
}
