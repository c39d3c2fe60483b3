/*
 * Sizes a media carousel cell's view through a progress listener. onProgress resizes the root from
 * the two reported values and stores the resulting height on the first item. onDismiss reuses a
 * height that any item already has, or loads the poster when none has one.
 */
package app.home.banner

import android.view.View
import app.binding.TabLayoutBinding
import logging.Logger2
import app.util.DebugLogger

internal class ImageSizeCallback(
    private val binding: TabLayoutBinding,
    private val section: HomeCellFactory.MediaCarouselCell
) : ProgressListener {

    override fun onProgress(currentBytes: Int, totalBytes: Int) {
        binding.imagePlaceHolder.visibility = View.GONE
        // Both arguments are used as width and height, not as byte counts.
        Logger2.log("ViewSize from Listener width: $currentBytes, height: $totalBytes")
        val item = section.data.videoImageDataList[0]
        item.calculatedHeight = DebugLogger.run { binding.root.resizeViewHeight(
            currentBytes, totalBytes,
            DebugLogger.getScreenWidth(section.context), section.maxWidth
        ) }
    }

    override fun onDismiss() {
        // Reuse an already calculated height if any item has one
        val altItem = section.data.videoImageDataList.firstOrNull { it?.calculatedHeight != null }
        if (altItem != null) {
            DebugLogger.hideView(binding.imagePlaceHolder)
            // The firstOrNull filter ensures this value is not null.
            val h = altItem.calculatedHeight!!
            binding.root.layoutParams.height = h
        } else {
            section.loadPoster(binding)
        }
    }
}
