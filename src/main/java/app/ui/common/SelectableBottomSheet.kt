/*
 * Base class for bottom-sheet pickers. Subclasses supply the options, the selected index, the
 * title and the column count, and they are told which position was tapped. setupDialog builds one
 * row per option, checks the row whose index equals the selected index, flags the last row and
 * lays the rows out in a grid. A tap reports the position and then dismisses the sheet, allowing
 * state loss.
 */
package app.ui.common

import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RadioOptionBinding
import app.binding.SearchHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import qo.ListAdapter
import ro.AdapterItem
import com.xwray.groupie.GroupieViewHolder

abstract class SelectableBottomSheet : BottomSheetDialogFragment() {
    class SelectableItem(val title: String, val position1: Int, val selected: Boolean, val isLast: Boolean) : AdapterItem() {
        override fun getLayoutRes(): Int = R.layout.cell_selectable_bottom_sheet

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as RadioOptionBinding).run {
                radioButton.isChecked = selected
                setText(title)
                setPosition(position1)
                setChecked(isLast)
            }
        }
    }

    abstract fun getOptions(): List<String>
    /**
     * Returning null leaves every row unchecked, since no index equals null.
     */
    abstract fun getSelectedIndex(): Int?
    abstract fun getColumnCount(): Int
    abstract fun getTitle(): String

    abstract fun onItemSelected(position: Int)

    override fun setupDialog(dialog: Dialog, style: Int) {
        val cc = SearchHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        cc.setTitle(getTitle())

        val adapter = ListAdapter<GroupieViewHolder>().apply {
            // Rows are added in option order, so the reported position is the option's index.
            itemClickListener = { position, _ ->
                onItemSelected(position)
                dismissAllowingStateLoss()
            }
        }
        cc.itemsView.adapter = adapter
        // With an empty options list, lastIndex is -1 and no rows are added.
        val lastIndex = getOptions().size - 1
        getOptions().forEachIndexed { index, title ->
            val selected = getSelectedIndex() == index
            adapter.add(SelectableItem(title, getColumnCount(), selected, lastIndex == index))
        }
        // The span count comes from an integer resource, not from getColumnCount.
        cc.itemsView.layoutManager = GridLayoutManager(
            context,
            requireContext().resources.getInteger(R.integer.product_sort_column_num)
        )

        dialog.setContentView(cc.root)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
