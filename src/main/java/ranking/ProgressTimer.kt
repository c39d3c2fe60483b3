/*
 * Counts down in 100 ms ticks and fills the banner item's progress bar as it goes. When time runs
 * out, it posts an AutoPlayMode step for the next banner index onto the option list.
 */
package ranking

import android.os.CountDownTimer

class ProgressTimer(
    private val totalProgressTime: Int,
    private val categoryBannerItem: CategoryBannerItem,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // With totalProgressTime 5000 and 2000 ms left, progress is 100 - 40 = 60.
        val progress = (100 - millisUntilFinished * 100 / totalProgressTime).toInt()
        categoryBannerItem.binding.progressBar.progress = progress
    }

    override fun onFinish() {
        val currentBannerIndex: Int =
            categoryBannerItem.currentBannerIndex(categoryBannerItem.bannerList) ?: 0
        val totalBanner = categoryBannerItem.bannerList.listItems.size
        categoryBannerItem.binding.optionList.post(
            AutoPlayMode(
                currentBannerIndex + 1,
                totalBanner,
                categoryBannerItem
            )
        )
    }
}
