package app.home.banner

import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

internal class ViewSizeLayoutListener(
    private val imageView: ImageView,
    private val size: Pair<Int, Int> // (width, height) pair for calculating display size
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val width = imageView.width
        if (width > 0) {
            // Set height proportionally based on actual rendered width
            (imageView.layoutParams as? LinearLayout.LayoutParams)?.let {
                // Height keeps the size ratio: size (1200, 600) at 360 px wide gives 180 px.
                // size.first must be non-zero.
                it.height = size.second * width / size.first
                imageView.layoutParams = it
            }
            // The listener stays until a non-zero width appears, then removes itself so the height
            // is set once.
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
