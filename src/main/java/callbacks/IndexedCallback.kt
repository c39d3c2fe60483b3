/*
 * Drives a FilterViewModel's isExpanded flag from two sources: header taps and the expandable
 * layout's own state reports.
 */
package callbacks

import android.view.View
import app.favorite.bridge.FilterViewModel
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * A click listener that acts on the view model that made it; [index] names the caller's variant
 * (29: a filter section's header, whose click opens or closes the section). As the section's
 * expansion listener it keeps isExpanded in step with the layout.
 */
class IndexedCallback(private val owner: FilterViewModel, private val index: Int) : View.OnClickListener,
    ExpandableLayout.OnExpansionUpdateListener {
    override fun onClick(view: View?) {
        // A tap inverts the current flag: true becomes false and false becomes true.
        owner.isExpanded.set(!owner.isExpanded.get())
    }

    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // An animation in progress counts as its target state. EXPANDING and EXPANDED give true,
        // COLLAPSING and COLLAPSED give false, and the fraction is ignored.
        owner.isExpanded.set(state == ExpandableLayout.EXPANDING || state == ExpandableLayout.EXPANDED)
    }
}
