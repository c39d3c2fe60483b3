/*
 * Shows every SortOrder as a selectable option in a bottom sheet and writes the picked one into a
 * view model owned by the parent fragment. newInstance stores a SortType in the arguments.
 * onAttach reads it to fetch either the category or the search view model from the parent
 * fragment. Selecting an option sets the order on that model, notifies it and closes the sheet.
 */
package io

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorritor.ja.catalogue.R
import app.catalogue.SortOrder
import el.getViewModel
import androidx.core.content.ContextCompat
import javax.inject.Inject
import app.injection.Injectable
import app.productlist.CategoryProductListModel
import productlist.BaseProductListPresenter as ProductListViewModel
import app.productlist.SearchViewModel
import app.ui.common.SelectableBottomSheet

class SortFragment : SelectableBottomSheet(), Injectable {

    private val applyText by lazy {
        getString(R.string.text_apply_sort)
    }
    private val sortLabels by lazy {
        // Labels follow SortOrder declaration order, so a list position maps straight back to
        // SortOrder.values() in onItemSelected.
        SortOrder.values().map { getString(it.label) }
    }
    @get:JvmName("selectedIndexValue")
    private val selectedIndex by lazy {
        // Null when the parent model holds no sort order. This lazy read touches parentViewModel,
        // so it must not run before onAttach assigns it.
        parentViewModel.sortOrder.get()?.let { SortOrder.values().indexOf(it) }
    }
    private val radioColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.sort_radio_button)
    }

    enum class SortType {
        CATEGORY, KEYWORD;

        companion object {
            // Unknown values fall back to CATEGORY.
            fun from(value: String): SortType = when (value) {
                "category" -> CATEGORY
                "keyword" -> KEYWORD
                else -> CATEGORY
            }
        }
    }

    private lateinit var parentViewModel: ProductListViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getSelectedIndex(): Int? = selectedIndex
    override fun getOptions(): List<String> = sortLabels
    override fun getTitle(): String = applyText
    override fun getColumnCount(): Int = radioColor

    override fun onItemSelected(index: Int) {
        // The index is a position in sortLabels; for example, 0 picks the first declared
        // SortOrder.
        val sortOrder = SortOrder.values()[index]

        // The order is stored on the model before onSortChanged receives the same value.
        parentViewModel.sortOrder.set(sortOrder)
        parentViewModel.onSortChanged(sortOrder)

        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // checkNotNull throws IllegalStateException when the arguments or the type entry are
        // missing, and likewise below when there is no parent fragment.
        when (checkNotNull(arguments?.getSerializable(KEY)) as SortType) {
            SortType.CATEGORY -> {
                parentViewModel = checkNotNull(parentFragment).getViewModel(
                    viewModelFactory,
                    CategoryProductListModel::class.java
                )
            }
            SortType.KEYWORD -> {
                parentViewModel = checkNotNull(parentFragment).getViewModel(
                    viewModelFactory,
                    SearchViewModel::class.java
                )
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
        private const val KEY = "type"

        fun newInstance(type: String): SortFragment {
            return SortFragment().apply {
                arguments = Bundle().apply {
                    // Any string other than "category" or "keyword" is stored as CATEGORY.
                    putSerializable(KEY, SortType.from(type))
                }
            }
        }
    }
}
