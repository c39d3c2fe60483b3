/*
 * Filter section for the taxonomy levels: gender, category, subcategory and additional
 * subcategory, each shown as a label that opens a picker. bind inflates the content through the
 * base class, ties label enablement to three view-model observables, and keeps a closure that
 * removes those listeners. The bind methods for each level set a label to the selected name and
 * install a CategoryClickListener with the names and ids. They read contentBinding and allString,
 * so they must run after bind. Picked values come back through setFilterText, and category
 * enablement comes back through setCategoryEnabled.
 */
package search.filter

import com.dorritor.ja.catalogue.R

import app.binding.SizeSelectorBinding
import app.binding.SizeInfoBinding as ViewSearchFilterTaxonomyBinding
import app.catalogue.model.ProductAggregations2.Taxonomy
import app.favorite.bridge.FilterViewModel
import app.lists.listof
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.util.prependAll
import app.view.applyEnabledState
import com.xwray.groupie.Item

class TaxonomyFilterCell(
        @JvmField val viewModel: FilterViewModel,
        private val filterType: SearchFilterType,
        alwaysExpanded: Boolean,
        private val collapsible: Boolean,
        private val searchable: Boolean,
        private val title: String?
) : ExpandableFilterCell(viewModel, R.layout.view_search_filter_taxonomy, SearchFilterGroup.TAXONOMY, alwaysExpanded) {
    lateinit var contentBinding: ViewSearchFilterTaxonomyBinding
    lateinit var allString: String
    lateinit var categoryDisabledString: String
    /**
     * Removes the three listeners added by the latest bind; it is null before the first bind.
     */
    private var removeEnabledCallbacks: (() -> Unit)? = null

    /**
     * Two items count as the same section when both are TaxonomyFilterCells with an equal filter
     * type; for any other item type, null is compared with filterType, which gives false.
     */
    override fun isSameItem(other: Item<*>): Boolean {
        val otherFilterCell = other as? TaxonomyFilterCell
        return otherFilterCell?.filterType == filterType
    }

    override fun bind(viewBinding: SizeSelectorBinding, position: Int) {
        super.bind(viewBinding, position)
        // super.bind inflated the stub with this layout, so the proxy's binding has this content
        // type; the cast fails otherwise.
        contentBinding = binding.itemState.binding as ViewSearchFilterTaxonomyBinding
        contentBinding.setPriceFlag(collapsible)
        contentBinding.setSaleFlag(searchable)
        contentBinding.setSizeLabel(title)

        // Both strings are reread on each bind, and setCategoryEnabled and bindCategory compare
        // label2's text with categoryDisabledString.
        allString = binding.root.context.getString(R.string.text_all)
        categoryDisabledString =
                binding.root.context.getString(R.string.text_search_filter_select_category_message_01)

        val category = SearchFilterType.CATEGORY
        val categoryEnabledState = viewModel.getFilterEnabledState(category)
        val categoryEnabledListener = CategoryEnabledListener(categoryEnabledState, this)
        // The callbacks are added on every bind; those from the previous bind are removed first,
        // so each observable holds only one listener from this cell.
        removeEnabledCallbacks?.invoke()
        categoryEnabledState.addOnPropertyChangedCallback(categoryEnabledListener)
        // The listener reacts only to later changes, so the current state is applied here at once.
        setCategoryEnabled(categoryEnabledState.get())

        val subcategory = SearchFilterType.SUBCATEGORY
        val subcategoryEnabledState = viewModel.getFilterEnabledState(subcategory)
        val subcategoryEnabledListener = SubcategoryTextListener(subcategoryEnabledState, this)
        subcategoryEnabledState.addOnPropertyChangedCallback(subcategoryEnabledListener)
        contentBinding.label4.applyEnabledState(subcategoryEnabledState.get())

        val additional = SearchFilterType.ADDITIONAL_SUBCATEGORY
        val additionalEnabledState = viewModel.getFilterEnabledState(additional)
        val additionalEnabledListener = SubcategoryTextListener2(additionalEnabledState, this)
        additionalEnabledState.addOnPropertyChangedCallback(additionalEnabledListener)
        // Captures this bind's observables and listeners so the next bind detaches exactly these
        // three.
        removeEnabledCallbacks = {
            categoryEnabledState.removeOnPropertyChangedCallback(categoryEnabledListener)
            subcategoryEnabledState.removeOnPropertyChangedCallback(subcategoryEnabledListener)
            additionalEnabledState.removeOnPropertyChangedCallback(additionalEnabledListener)
        }
        contentBinding.label5.applyEnabledState(additionalEnabledState.get())

        // Flushes the flag and label bindings now instead of on the next frame, so the views are
        // current when bind returns.
        viewBinding.executePendingBindings()
    }

    fun bindGender(contents: List<Taxonomy>, selected: Int?) {
        val names = contents.map { it.name }
        val ids = contents.map { it.id }
        // indexOfFirst gives -1 when selected is null or absent, which makes initialIndex 0, the
        // leading All entry; a match at ids index 2 gives 3.
        val initialIndex = ids.indexOfFirst { it == selected } + 1
        // Falls back to allString when nothing matches, including when contents is empty.
        val initialCategoryText = contents.firstOrNull { it.id == selected }?.name ?: allString
        // items and values are parallel lists: position 0 holds allString with a null id, and
        // position n+1 holds contents[n].
        val items = names.prependAll(allString.listof())
        val values = ids.prependAll(null.listof<Int?>())

        contentBinding.label3.text = initialCategoryText
        contentBinding.label3.setOnClickListener(CategoryClickListener(this, initialIndex, items, values, 1))
    }

    fun bindCategory(contents: List<Taxonomy>, selected: Int?) {
        // The category picker stays locked while the disabled message is shown
        if (contentBinding.label2.text == categoryDisabledString) return
        val names = contents.map { it.name }
        val ids = contents.map { it.id }
        val initialIndex = ids.indexOfFirst { it == selected } + 1
        val initialCategoryText = contents.firstOrNull { it.id == selected }?.name ?: allString
        val items = names.prependAll(allString.listof())
        val values = ids.prependAll(null.listof<Int?>())

        contentBinding.label2.text = initialCategoryText
        contentBinding.label2.setOnClickListener(CategoryClickListener(this, initialIndex, items, values, 0))
    }

    fun bindSubcategory(contents: List<Taxonomy>, selected: Int?) {
        val names = contents.map { it.name }
        val ids = contents.map { it.id }
        val initialIndex = ids.indexOfFirst { it == selected } + 1
        val initialCategoryText = contents.firstOrNull { it.id == selected }?.name ?: allString
        val items = names.prependAll(allString.listof())
        val values = ids.prependAll(null.listof<Int?>())

        // The subcategory observable set up in bind drives label4's enabled look; this method sets
        // only its text and click handling.
        contentBinding.label4.text = initialCategoryText
        contentBinding.label4.setOnClickListener(CategoryClickListener(this, initialIndex, items, values, 3))
    }

    fun bindAdditionalSubcategory(contents: List<Taxonomy>, selected: Int?) {
        val names = contents.map { it.name }
        val ids = contents.map { it.id }
        val initialIndex = ids.indexOfFirst { it == selected } + 1
        val initialCategoryText = contents.firstOrNull { it.id == selected }?.name ?: allString
        val items = names.prependAll(allString.listof())
        val values = ids.prependAll(null.listof<Int?>())

        contentBinding.label5.text = initialCategoryText
        contentBinding.label5.setOnClickListener(CategoryClickListener(this, initialIndex, items, values, 2))
    }

    /**
     * Called from bind and from CategoryEnabledListener, and it enables or disables label1 and
     * label2 together.
     */
    fun setCategoryEnabled(enabled: Boolean) {
        contentBinding.label2.isEnabled = enabled
        contentBinding.label1.isEnabled = enabled
        // On re-enable only the disabled message is replaced, so disabling and then enabling shows
        // allString, not the earlier choice.
        if (enabled && contentBinding.label2.text == categoryDisabledString) {
            contentBinding.label2.text = allString
        }
        if (!enabled) {
            contentBinding.label2.text = categoryDisabledString
        }
    }

    fun setFilterText(filterType: SearchFilterType, filterText: String?) {
        // A null name shows allString; filter types other than the four taxonomy levels leave
        // every label unchanged.
        val label = filterText ?: allString
        when (filterType) {
            SearchFilterType.GENDER -> contentBinding.label3.text = label
            SearchFilterType.CATEGORY -> contentBinding.label2.text = label
            SearchFilterType.SUBCATEGORY -> contentBinding.label4.text = label
            SearchFilterType.ADDITIONAL_SUBCATEGORY -> contentBinding.label5.text = label
            else -> {}
        }
    }
}
