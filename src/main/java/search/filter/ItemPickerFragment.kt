/*
 * Bottom-sheet picker that reads its title, options and initial selection from fragment arguments.
 * It reports the picked position to a listener and then closes itself.
 */
package search.filter

import androidx.core.content.ContextCompat
import app.ui.common.SelectableBottomSheet
import com.dorritor.ja.catalogue.R

class ItemPickerFragment : SelectableBottomSheet() {

    private val titleText by lazy { arguments?.getString("args_title") ?: "" }

    private val primaryColor by lazy { ContextCompat.getColor(requireContext(), R.color.primary_black) }

    override fun getOptions(): List<String> = arguments?.getStringArray("args_items")?.toList().orEmpty()

    override fun getColumnCount(): Int = primaryColor

    override fun getTitle(): String = titleText

    /**
     * Bundle.getInt yields 0 when the key is absent, so null comes back only when there are no
     * arguments at all.
     */
    override fun getSelectedIndex(): Int? = arguments?.getInt("args_initial_position")

    /**
     * The position is reported before dismissing, and this throws if listener was never assigned
     * because it is lateinit.
     */
    override fun onItemSelected(position: Int) {
        listener.onItemPicked(position)
        dismiss()
    }

    lateinit var listener: OnItemPickedListener

    /** [listener] as a function of the picked position, as the filter dialog hands it over. */
    var clickListener: (Int) -> Unit
        get() = { listener.onItemPicked(it) }
        set(value) {
            // Each assignment replaces listener, so only the latest function receives picks.
            listener = object : OnItemPickedListener {
                override fun onItemPicked(index: Int) = value(index)
            }
        }

    interface OnItemPickedListener {
        fun onItemPicked(index: Int)
    }
}
