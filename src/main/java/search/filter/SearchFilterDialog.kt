/*
 * Shows a full-screen filter dialog over a product list and keeps its picks in step with that
 * list. On setup it copies the list model's current filter state into a FilterViewModel2. It then
 * fills a RecyclerView with one FilterGroupCell header followed by one body cell for each section.
 * Picks made in bottom-sheet pickers go back through the view model, and its event streams redraw
 * one section, every header, or every header's subtitle. The list model must be resolved in
 * onAttach before setupDialog reads it, and the callbacks and Rx subscriptions added in
 * setupDialog are released in onDestroyView.
 */
package search.filter

import analytics.AnalyticsTracker2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.doOnPreDraw
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.RegionStore
import app.oblanex.StringUtils
import app.catalogue.model.ProductAggregations2
import network.HashUtils
import app.favorite.bridge.FilterViewModel
import app.favorite.bridge.FilterViewModel2
import app.injection.Injectable
import app.navigation.Navigator
import app.productlist.CategoryProductListModel as CategoryProductListViewModel
import productlist.BaseProductListPresenter as ProductListViewModel
import app.productlist.SearchViewModel as TextSearchViewModel
import app.region.RegionMapper
import ranking.ProductListFragment
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.settings.CountryCode
import app.settings.DebouncedFlag
import app.settings.FeatureFlagsConfiguration
import app.settings.NetworkMonitor
import app.settings.autoClearedValue
import com.dorritor.ja.catalogue.R
import app.binding.HomeScreenBinding as DialogFilterBinding
import app.binding.ImageTextBinding as ItemFilterSectionBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Needs an arguments bundle: isFromTextSearch and isFormTargetSearch throw IllegalStateException
 * when arguments is null, and a missing key in a present bundle reads as false.
 */
class SearchFilterDialog : DialogFragment(), Injectable {
    companion object {
        /**
         * Walks adapter positions 0 until itemCount and keeps only the FilterGroupCell headers,
         * skipping the body cell that follows each one; an empty adapter gives an empty list.
         */
        private fun collectSections(a: SearchFilterDialog): List<FilterGroupCell> =
                (0 until a.sectionAdapter.itemCount).map { a.sectionAdapter.getItem(it) }
                        .filterIsInstance<FilterGroupCell>()

        /**
         * Opens a SearchFilterBottomSheet for one filter type from a selector-request map. A
         * clicked position indexes both the label list and the id list, and getOrNull passes null
         * for a position past either list's end. Example: options [S, M] with ids [s1, m1];
         * clicking 1 calls onOptionSelected(type, "m1", "M").
         */
        fun showFilterSheet(a: SearchFilterDialog, item: Map<String, Any?>, sectionTitle: String?, type: SearchFilterType) {
            // A missing or non-Int value gives null, and then args_initial_position is left out of
            // the bundle.
            val selectedPosition = item["selected_position"] as? Int
            // Missing keys give empty lists, so the sheet is shown with no items.
            val filterOptions = item["all_options"] as? List<String> ?: listOf()
            val optionCodes = item["all_option_ids"] as? List<String> ?: listOf()

            val clickListener = { position: Int ->
                a.searchFilterViewModel.onOptionSelected(type, optionCodes.getOrNull(position), filterOptions.getOrNull(position))
            }
            val bottomSheet = SearchFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("args_title", sectionTitle)
                    if (selectedPosition != null) {
                        putInt("args_initial_position", selectedPosition)
                    }
                    putStringArray("args_items", filterOptions.toTypedArray())
                }
                this.clickListener = clickListener
            }
            // Shown on the parent fragment manager with a null tag, so the sheet sits beside this
            // dialog rather than inside it.
            bottomSheet.show(a.parentFragmentManager, null)
        }

        /**
         * Builds one header's subtitle from the view model's current picks and writes it into the
         * header binding's store, then sets hasSubtitle from whether that text has content.
         * Multi-select groups join names with ", ", so sizes [S, M] give "S, M".
         */
        private fun updateSummary(a: SearchFilterDialog, b: SearchFilterGroup, f: ItemFilterSectionBinding) {
            val b1: String? = when (b) {
                // With no inventory condition picked, the label of ONLINE_ONLY is shown.
                SearchFilterGroup.STORE -> a.getString((a.searchFilterViewModel.inventoryCondition
                        ?: ProductAggregations2.InventoryCondition.ONLINE_ONLY).labelId)
                SearchFilterGroup.SIZE -> joinLabels(a.searchFilterViewModel.selectedSizes) { it.name }
                SearchFilterGroup.COLOR -> joinLabels(a.searchFilterViewModel.selectedColors) { it.name }
                SearchFilterGroup.TAXONOMY -> {
                    val viewModel = a.searchFilterViewModel
                    // most specific selected level wins: additional subcategory, then subcategory, then category
                    val additionalOptions = viewModel.additionalSubcategoryOptions.value()
                    // An additional subcategory counts only while it is still among the offered
                    // options, so a pick left over from another category is ignored.
                    val additional = if (additionalOptions != null && additionalOptions.contains(viewModel.additionalSubcategory))
                        viewModel.additionalSubcategory
                    else
                        null
                    val child = additional?.name ?: run {
                        // With no query and no subcategory change, the label comes from the
                        // taxonomy the list was opened with, looked up by subCategoryId. Otherwise
                        // the user's pick counts only if subcategoryOptions still contains it.
                        val subcategory = if (!viewModel.hasQuery && !viewModel.isSubcategoryChanged) {
                            viewModel.filterOption(SearchFilterType.SUBCATEGORY, viewModel.selectedTaxonomy?.subCategoryId)
                        } else {
                            val subcategoryOptions = viewModel.subcategoryOptions.value()
                            if (subcategoryOptions != null && subcategoryOptions.contains(viewModel.subcategory))
                                viewModel.subcategory
                            else
                                null
                        }
                        if (subcategory != null) {
                            subcategory.name
                        } else {
                            // The same rule as for the subcategory, one level up, using categoryId
                            // and categoryOptions.
                            val category = if (!viewModel.hasQuery && !viewModel.isCategoryChanged) {
                                viewModel.filterOption(SearchFilterType.CATEGORY, viewModel.selectedTaxonomy?.categoryId)
                            } else {
                                val categoryOptions = viewModel.categoryOptions.value()
                                if (categoryOptions != null && categoryOptions.contains(viewModel.category))
                                    viewModel.category
                                else
                                    null
                            }
                            category?.name
                        }
                    }
                    val gender = viewModel.selectedGender()?.name
                    // Example: gender "Women" and child "Dresses" give "Women > Dresses"; with no
                    // child only the gender name is shown.
                    if (child == null) gender else "$gender > $child"
                }

                SearchFilterGroup.PRICE -> {
                    // selectedRanges is read as a two-element [min, max] pair; an empty list
                    // yields an empty subtitle.
                    if (a.searchFilterViewModel.selectedRanges.isEmpty())
                        ""
                    else {
                        // formatPrice turns an upper bound of Float.MAX_VALUE into the "max" text
                        // instead of a number.
                        a.resources.getString(
                                R.string.price_range_subtitle,
                                a.formatPrice(a.searchFilterViewModel.selectedRanges[0]),
                                a.formatPrice(a.searchFilterViewModel.selectedRanges[1]))
                    }
                }
                // The OTHER header lists the names in selectedPrices.
                SearchFilterGroup.OTHER -> joinLabels(a.searchFilterViewModel.selectedPrices) { it.name }
            }

            // Nothing is written when the header binding has no store.
            f.store?.run {
                subtitleText.set(b1 ?: "")
                // An empty subtitle, such as the PRICE case with no ranges, sets hasSubtitle to
                // false.
                hasSubtitle.set(StringUtils.hasText(subtitleText.get() as CharSequence))
            }
        }

        /**
         * An empty list joins to "".
         */
        private fun <T> joinLabels(list: List<T>, l: (T) -> CharSequence): String =
                list.joinToString(", ", transform = l)
    }

    @Inject lateinit var sessionStore: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var regionPreferences: RegionStore
    @Inject lateinit var localeRepository: NetworkMonitor
    @Inject lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    @Inject lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    @Inject lateinit var debouncedFlag: DebouncedFlag

    /**
     * Assigned at the start of setupDialog, before anything in that method reads it.
     */
    var binding: DialogFilterBinding by autoClearedValue()

    /** The companion's section helpers in the member form the section callbacks call them by. */
    internal fun collectSections() = Companion.collectSections(this)
    /**
     * Lets section cells refresh a header subtitle without going through the companion.
     */
    fun updateSummary(group: SearchFilterGroup, binding: ItemFilterSectionBinding) = Companion.updateSummary(this, group, binding)
    /**
     * Holds every Rx subscription made in setupDialog; disposed in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds, in the order setupDialog adds them, a header cell followed by its body cell for each
     * section; the find methods scan it.
     */
    private val sectionAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Kept so onDestroyView can remove the same callback instance that was added to
     * filterModel.selectedProduct.
     */
    private var storeSelectionListener: Observable.OnPropertyChangedCallback? = null
    /**
     * Kept for removal from filterModel.storeSelectionType in onDestroyView.
     */
    private var inventoryConditionListener: Observable.OnPropertyChangedCallback? = null

    /**
     * Passed as filters to applyFilterState, so it must be set before setupDialog runs to have any
     * effect.
     */
    var filterOptions: List<ProductAggregations2.Color2>? = null

    /**
     * Chooses the text-search list model and section titles; getBoolean yields false for a missing
     * key, so the throw happens only without a bundle.
     */
    internal val isFromTextSearch: Boolean
        get() = arguments?.getBoolean("from_text_search")
                ?: throw IllegalStateException("Required value was null.")

    /**
     * When true, the store section and the OTHER section are left out, and the OTHER picks are not
     * seeded.
     */
    internal val isFormTargetSearch: Boolean
        get() = arguments?.getBoolean("form_target_Key_search")
                ?: throw IllegalStateException("Required value was null.")

    /**
     * Scoped to this dialog and created in onAttach.
     */
    lateinit var searchFilterViewModel: FilterViewModel2
    /**
     * The model of the list under the dialog, set in onAttach; setupDialog seeds state from it and
     * onDestroyView detaches the listeners from it.
     */
    lateinit var filterModel: ProductListViewModel
    /**
     * Derived from regionPreferences in onAttach; used for price formatting and by the price cell.
     */
    lateinit var region: CountryCode
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme without a title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override
    fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this dialog through ViewModelProvider, so the picks last for as long as the
        // dialog's ViewModelStore does.
        searchFilterViewModel = ViewModelProvider(this, viewModelFactory)
                .get(FilterViewModel2::class.java)
        // The dialog reads the model of the product list underneath it (the text search's
        // activity-scoped one, or the shown category tab's), so it shows the same filter state.
        filterModel = getFilterModel()
        // Must be set here, before setupDialog builds the price cell with it.
        region = RegionMapper.toCountryCode(regionPreferences)
    }

    /**
     * The order of steps matters here. The binding is inflated and bound first, then state is
     * seeded from filterModel, then listeners and streams are wired, then sections are added and
     * the adapter is attached, and only then is the content view set.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        DialogFilterBinding.inflate(LayoutInflater.from(context), null, false).also { binding1 ->
            binding = binding1
            binding.viewModel = searchFilterViewModel
        }
        searchFilterViewModel.run {
            // The same condition decides whether the store section is added further down.
            if (featureFlagsConfiguration.isStoreFilterEnabled() && !isFormTargetSearch) {
                headerInfo = filterModel.selectedProduct.get()
                inventoryCondition = filterModel.storeSelectionType.get()
            }
            // Picks are seeded as the code pairs them: selectedColors from brandList,
            // selectedSizes from categoryList, selectedRanges from priceRangeList. A null list
            // adds nothing.
            selectedColors.addAll(filterModel.brandList.get() ?: listOf())
            selectedSizes.addAll(filterModel.categoryList.get() ?: listOf())
            selectedRanges.addAll(filterModel.priceRangeList.get() ?: listOf())

            if (!isFormTargetSearch) {
                selectedPrices.addAll(filterModel.colorList.get() ?: listOf())
            }
            // Gender is set before category, and category before subcategory, following the
            // taxonomy levels.
            setGender(filterModel.genderTaxonomy.get())
            setCategory(filterModel.categoryTaxonomy.get())
            setSubcategory(filterModel.subCategoryTaxonomy.get())
            additionalSubcategory = filterModel.additionalSubcategory.get()
            // A text search passes its query. Any other model is cast to
            // CategoryProductListViewModel and passes its title and category code.
            when (val model = filterModel) {
                is TextSearchViewModel -> applyFilterState(isFromTextSearch,
                        model.aggregations,
                        model.filterParams,
                        searchQuery = model.query,
                        filters = this@SearchFilterDialog.filterOptions
                )

                else -> {
                    val categoryModel = model as CategoryProductListViewModel
                    applyFilterState(isFromTextSearch,
                            categoryModel.aggregations,
                            categoryModel.filterParams,
                            title = categoryModel.currentCategory(),
                            taxonomyUri = categoryModel.categoryCode,
                            filters = this@SearchFilterDialog.filterOptions
                    )
                }
            }
        }

        // Forwards later changes to the list model's store and inventory condition into the view
        // model while the dialog is open.
        storeSelectionListener = StoreSelectionListener(filterModel.selectedProduct, this@SearchFilterDialog)
                .also { filterModel.selectedProduct.addOnPropertyChangedCallback(it) }
        inventoryConditionListener = InventoryConditionListener(filterModel.storeSelectionType, this@SearchFilterDialog)
                .also { filterModel.storeSelectionType.addOnPropertyChangedCallback(it) }

        // Each picker stream pairs the latest value of its source with selector requests of one
        // type, so a request opens the sheet with the current options. STORE and
        // INVENTORY_CONDITION both use the STORE title.
        observeSelection(searchFilterViewModel.headerSubject, SearchFilterType.STORE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.STORE.title), SearchFilterType.STORE) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.inventorySubject, SearchFilterType.INVENTORY_CONDITION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.STORE.title), SearchFilterType.INVENTORY_CONDITION) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.sizeCheckedMap, SearchFilterType.SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.SIZE.title), SearchFilterType.SIZE) }
                .addTo(disposables)
        // Colour options are turned into strings with toString because showFilterSheet casts
        // all_options to List<String>.
        observeSelection(searchFilterViewModel.colorCheckedMap, SearchFilterType.COLOR)
                .observeOn(AndroidSchedulers.mainThread())
                .map { item -> item + ("all_options" to (item["all_options"] as? List<*>).orEmpty().map { it.toString() }) }
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.COLOR.title), SearchFilterType.COLOR) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.rangeCheckedMap, SearchFilterType.PRICE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.PRICE.title), SearchFilterType.PRICE) }
                .addTo(disposables)
        // Same string conversion as for colours.
        observeSelection(searchFilterViewModel.priceCheckedMap, SearchFilterType.OTHER)
                .observeOn(AndroidSchedulers.mainThread())
                .map { item -> item + ("all_options" to (item["all_options"] as? List<*>).orEmpty().map { it.toString() }) }
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.OTHER.title), SearchFilterType.OTHER) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.genderOptions, SearchFilterType.GENDER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.TAXONOMY.title), SearchFilterType.GENDER) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.categoryOptions, SearchFilterType.CATEGORY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.TAXONOMY.title), SearchFilterType.CATEGORY) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.subcategoryOptions, SearchFilterType.SUBCATEGORY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.TAXONOMY.title), SearchFilterType.SUBCATEGORY) }
                .addTo(disposables)
        observeSelection(searchFilterViewModel.additionalSubcategoryOptions, SearchFilterType.ADDITIONAL_SUBCATEGORY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { item -> showFilterSheet(this, item, getString(SearchFilterGroup.TAXONOMY.title), SearchFilterType.ADDITIONAL_SUBCATEGORY) }
                .addTo(disposables)

        // Redraws the first body cell whose group lists the changed filter type.
        searchFilterViewModel.filterTypeUpdates
                .subscribeBy { type -> findSectionByFilterType(type).notifyChanged() }
                .addTo(disposables)

        // Redraws the header of the changed group.
        searchFilterViewModel.sectionTypeChanges
                .subscribeBy { group -> findSectionByType(group).notifyChanged() }
                .addTo(disposables)

        // Clearing the filters redraws every header.
        searchFilterViewModel.clearFiltersEvent
                .subscribeBy { collectSections(this).forEach { it.notifyChanged() } }
                .addTo(disposables)

        // A second subscriber to the same stream recomputes the subtitle of every header whose
        // binding is present, not only the changed one.
        searchFilterViewModel.sectionTypeChanges
                .subscribeBy {
                    collectSections(this).forEach { section ->
                        section.binding?.let { updateSummary(this, section.type, it) }
                    }
                }
                .addTo(disposables)

        // Apply: the picks reach the list's model and its products load again, then the dialog closes.
        searchFilterViewModel.updateRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { FilterStateUpdater2(this)(it); dismiss() }
                .addTo(disposables)

        // Any emission from observeState closes the dialog.
        searchFilterViewModel.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { dismiss() }
                .addTo(disposables)

        // Applies the pending bound values of the viewModel before the list is built and shown.
        binding.executePendingBindings()
        binding.run {
            storesRecycler.layoutManager = LinearLayoutManager(requireContext())
            if (featureFlagsConfiguration.isStoreFilterEnabled() && !isFormTargetSearch) {
                // Each body cell shares its section's FilterViewModel with its header, so the two
                // stay in step.
                findFilterViewModel(SearchFilterGroup.STORE).let { section ->
                    val storeItem = StoreFilterViewHolder(searchFilterViewModel, section, true)
                    sectionAdapter.add(FilterGroupCell(section, storeItem, SearchFilterGroup.STORE))
                    sectionAdapter.add(storeItem)
                }
            }

            // Taxonomy toggles redraw the taxonomy header on the main thread.
            findFilterViewModel(SearchFilterGroup.TAXONOMY).let { section ->
                section.toggles
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { findSectionByType(SearchFilterGroup.TAXONOMY).notifyChanged() }
                        .addTo(disposables)

                // Starts at the GENDER level and takes the isCategoryChanged value as it is at
                // setup time.
                val taxonomyItem = TaxonomyFilterCell(section, SearchFilterType.GENDER, true,
                        this@SearchFilterDialog.isFromTextSearch, searchFilterViewModel.isCategoryChanged, null)
                sectionAdapter.add(FilterGroupCell(section, taxonomyItem, SearchFilterGroup.TAXONOMY))
                sectionAdapter.add(taxonomyItem)
            }

            //Size
            findFilterViewModel(SearchFilterGroup.SIZE).let { section ->
                val sizeItem = SizeFilterCell(section, true)
                sectionAdapter.add(FilterGroupCell(section, sizeItem, SearchFilterGroup.SIZE))
                sectionAdapter.add(sizeItem)
            }

            //Color
            findFilterViewModel(SearchFilterGroup.COLOR).let { section ->
                val colorItem = ColorFilterSection(section, true)
                sectionAdapter.add(FilterGroupCell(section, colorItem, SearchFilterGroup.COLOR))
                sectionAdapter.add(colorItem)
            }

            //Price
            if (searchFilterViewModel.featureFlagsConfiguration.isPriceFilterEnabled()) {
                // The price cell reads the price aggregation of the list model, which must be
                // non-null here or !! throws.
                findFilterViewModel(SearchFilterGroup.PRICE).let { section ->
                    val priceItem = PriceFilterCell(section,
                            searchFilterViewModel,
                            filterModel.aggregations!!.prices,
                            region,
                            true)
                    sectionAdapter.add(FilterGroupCell(section, priceItem, SearchFilterGroup.PRICE))
                    sectionAdapter.add(priceItem)
                }
            }

            //Other
            if (!isFormTargetSearch) {
                findFilterViewModel(SearchFilterGroup.OTHER).let { section ->
                    val otherItem = FlagFilterSection(section, true)
                    sectionAdapter.add(FilterGroupCell(section, otherItem, SearchFilterGroup.OTHER))
                    sectionAdapter.add(otherItem)
                }
            }

            // Attached only after every section has been added.
            storesRecycler.adapter = sectionAdapter

            val view = storesRecycler
            // Scrolls to the top just before the first draw, once layout has placed the items.
            view.doOnPreDraw { view.scrollToPosition(0) }

            // The inflated root becomes the dialog's content; it was inflated with a null parent.
            dialog.setContentView(root)
            //Tracking
            firebaseAnalyticsManager.trackScreen(
                    "/app/search/filter", SearchFilterDialog::class.java.name, level = "l3")
        }
    }

    /**
     * Scans the adapter in order and returns the first header of the group. It throws
     * IllegalArgumentException if none exists, for example STORE when that section was not added.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun findSectionByType(b: SearchFilterGroup): FilterGroupCell {
        val count = sectionAdapter.itemCount
        for (i in 0..count) {
            val item = sectionAdapter.getItem(i)
            if (item is FilterGroupCell && item.type == b) {
                return item
            }
        }
        throw IllegalArgumentException("Not found $b")
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun findSectionByFilterType(c: SearchFilterType): ExpandableFilterCell {
        val count = sectionAdapter.itemCount
        for (i in 0..count) {
            val item = sectionAdapter.getItem(i)
            if (item is ExpandableFilterCell && item.group.filterTypes.contains(c)) {
                return item
            }
        }
        throw IllegalArgumentException("Not found $c")
    }

    /**
     * One FilterViewModel per group, keyed by the group name in this dialog's store, so repeated
     * calls return the same instance. Each call resets its title and binds it to the view model
     * again. Outside text search the taxonomy title is text_category.
     */
    private fun findFilterViewModel(b: SearchFilterGroup): FilterViewModel {
        return ViewModelProvider(this@SearchFilterDialog, viewModelFactory).get(b.name, FilterViewModel::class.java).also {
            it.titleText.set(if (!isFromTextSearch && b == SearchFilterGroup.TAXONOMY) {
                getString(R.string.text_category)
            } else
                getString(b.title))
            searchFilterViewModel.bindSection(b, it)
        }
    }

    /**
     * Example: an amount of Float.MAX_VALUE shows text_app_price_max; any other amount is
     * formatted for region.
     */
    private fun formatPrice(d: ProductAggregations2.Price2): String =
            if (d.amount == Float.MAX_VALUE) {
                getString(R.string.text_app_price_max)
            } else {
                d.format(region)
            }

    /**
     * A text search always uses the activity-scoped text-search model. Otherwise it uses the
     * presenter of the category list in view, or, if none is found, the activity-scoped category
     * model.
     */
    @JvmName("resolveFilterModel")
    private fun getFilterModel(): ProductListViewModel =
            if (isFromTextSearch) {
                HashUtils.activityViewModel(requireActivity(), viewModelFactory, TextSearchViewModel::class.java)
            } else
                shownList(requireActivity().supportFragmentManager.fragments)?.presenter as? CategoryProductListViewModel
                        ?: HashUtils.activityViewModel(requireActivity(), viewModelFactory, CategoryProductListViewModel::class.java)

    /** The category list in view: each tab keeps its own model, and a pager shows the menu of its current page only. */
    private fun shownList(fragments: List<Fragment>): ProductListFragment? = fragments.firstNotNullOfOrNull {
        // Searches depth-first and skips fragments that are hidden or whose menu is hidden. It
        // returns the first visible ProductListFragment, else it searches that fragment's
        // children.
        if (!it.isVisible || !it.isMenuVisible) null else it as? ProductListFragment ?: shownList(it.childFragmentManager.fragments)
    }

    /**
     * Disposes the streams and detaches both callbacks before super, and clears the fields so that
     * a later call removes nothing twice.
     */
    override fun onDestroyView() {
        disposables.dispose()
        storeSelectionListener?.let { filterModel.selectedProduct.removeOnPropertyChangedCallback(it) }
        storeSelectionListener = null
        inventoryConditionListener?.let { filterModel.storeSelectionType.removeOnPropertyChangedCallback(it) }
        inventoryConditionListener = null
        super.onDestroyView()
    }

    // emits the picker request for the given filter type, paired with the latest value of the source
    private fun <T : Any> observeSelection(a: io.reactivex.Observable<T>, c: SearchFilterType) =
            Observables.combineLatest(a, searchFilterViewModel.selectorRequests.filter { it.first == c })
                    .map { it.second.second }

    /**
     * Pushes a non-null store to headerSubject, then stores it as headerInfo; a null value is
     * ignored. It throws if the sender is not an ObservableField.
     */
    class StoreSelectionListener(private val observable: ObservableField<ProductAggregations2.Store2>, private val dialog: SearchFilterDialog) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender !is ObservableField<*>) {
                throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $observable")
            }
            (sender.get() as ProductAggregations2.Store2?)?.run {
                dialog.searchFilterViewModel.headerSubject.onNext(this)
                dialog.searchFilterViewModel.headerInfo = this
            }
        }
    }

    /**
     * Works like StoreSelectionListener for the inventory condition: the value goes to
     * inventorySubject, then to inventoryCondition.
     */
    class InventoryConditionListener(private val observable: ObservableField<ProductAggregations2.InventoryCondition>, private val dialog: SearchFilterDialog) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender !is ObservableField<*>) {
                throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $observable")
            }
            (sender.get() as ProductAggregations2.InventoryCondition?)?.run {
                dialog.searchFilterViewModel.inventorySubject.onNext(this)
                dialog.searchFilterViewModel.inventoryCondition = this
            }
        }
    }
}
