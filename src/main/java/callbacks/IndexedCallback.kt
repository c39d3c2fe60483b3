package callbacks

import android.view.View
import app.favorite.bridge.FilterViewModel

/**
 * A click listener that acts on the view model that made it; [index] names the caller's variant
 * (29: a filter section's header, whose click opens or closes the section).
 */
class IndexedCallback(private val owner: FilterViewModel, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.isExpanded.set(!owner.isExpanded.get())
    }
}
