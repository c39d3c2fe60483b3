/*
 * Runs a full-screen dialog that edits one filter section of a product list. When the dialog is
 * built, it copies the current selections from the activity-scoped list model into a
 * fragment-scoped filter model. The list model is a search model for text searches and a category
 * model otherwise. It then creates one cell for the chosen section and subscribes that cell's
 * observers only to the streams of that section. Every per-section stream goes through
 * observeFilterSource, so the cell is updated only once the filter model reports a selection of
 * the matching type. All subscriptions and the store listeners are released in onDestroy.
 */
package search.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.ja.catalogue.R
import app.binding.CheckoutBinding as FragmentSingleFilterBinding
import app.action.RegionStore as RegionPreferences
import app.favorite.bridge.FilterViewModel
import app.favorite.bridge.FilterViewModel2
import app.injection.Injectable
import app.injection.Trackable
import app.navigation.ResourceProvider
import app.productlist.CategoryProductListModel
import productlist.BaseProductListPresenter as ProductListViewModel
import app.productlist.SearchViewModel
import app.region.toRegion
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.settings.EventTracker
import app.settings.NetworkMonitor
import app.settings.Region
import app.settings.autoCleared
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Must be created through newInstance, because the argument getters throw when no arguments are
 * set.
 */
class SingleFilterFragment: DialogFragment(), Injectable, Trackable {

    /**
     * Supplies both the fragment-scoped filter models and the activity-scoped list model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onAttach. It is scoped to this fragment, so selections copied into it do not
     * touch the shared list model directly.
     */
    lateinit var searchFilterViewModel: FilterViewModel2

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var regionPreferences: RegionPreferences

    @Inject
    lateinit var networkStateObserver: NetworkMonitor
    /**
     * Derived from the region preferences in onAttach and handed to the price cell.
     */
    lateinit var region: Region
    /**
     * Collects every Rx subscription made in setupDialog, so that onDestroy can dispose them all
     * at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created only for the STORE section. It is kept here so onDestroy can remove it from the
     * shared list model.
     */
    private var groupSelectionListener: GroupSelectionListener? = null
    private var inventoryConditionListener: InventoryConditionListener? = null
    /**
     * Holds exactly one item, the cell built for this dialog's section.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    var binding by autoCleared<FragmentSingleFilterBinding>()

    companion object {
        // Stores the three values under the same keys that filterSectionType, isFromTextSearch and
        // isFromTargetKeySearch read back.
        fun newInstance(
            filterSectionType: SearchFilterGroup,
            isFromTextSearch: Boolean,
            isFromTargetKeySearch: Boolean
        ): SingleFilterFragment {
            val simpleFragment = SingleFilterFragment()
            val bundle = Bundle()
            bundle.putSerializable("filter_section_type", filterSectionType)
            bundle.putBoolean("from_text_search", isFromTextSearch)
            bundle.putBoolean("from_target_key_search", isFromTargetKeySearch)
            simpleFragment.arguments = bundle
            return simpleFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both values are set here because setupDialog reads them and runs after attach.
        searchFilterViewModel =
            ViewModelProvider(this, viewModelFactory)[FilterViewModel2::class.java]
        region = regionPreferences.toRegion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the full-screen, no-title theme
        // applies to it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun isTrackingEnabled(): Boolean = true

    /**
     * Tracking is reported as enabled, but pausing and resuming it do nothing.
     */
    override fun pauseTracking() {
    }

    override fun resumeTracking() {
    }

    /**
     * Read from the arguments on every access and throws IllegalStateException when the arguments
     * or this key are missing.
     */
    val filterSectionType get() = (arguments?.getSerializable("filter_section_type")
        ?: throw IllegalStateException("Required value was null.")) as SearchFilterGroup

    /**
     * getBoolean returns false for a missing key, so these two getters throw only when the
     * arguments bundle itself is null.
     */
    val isFromTextSearch get() = arguments?.getBoolean("from_text_search")
        ?: throw IllegalStateException("Required value was null.")
    val isFromTargetKeySearch get() = arguments?.getBoolean("from_target_key_search")
        ?: throw IllegalStateException("Required value was null.")

    // the product list view model is shared with the hosting activity
    val searchViewModel: ProductListViewModel get() = if (isFromTextSearch) {
        // Resolved anew on each access. The activity's store still returns the same instance for a
        // given class. For example, isFromTextSearch = true yields the SearchViewModel, and false
        // yields the CategoryProductListModel.
        ViewModelProvider(requireActivity(), viewModelFactory)[SearchViewModel::class.java]
    } else {
        ViewModelProvider(requireActivity(), viewModelFactory)[CategoryProductListModel::class.java]
    }

    /**
     * Builds the binding, seeds state, creates the section cell, wires the subscriptions and only
     * then sets the content view.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {

        binding = FragmentSingleFilterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.model = searchFilterViewModel
        // Covers every SearchFilterGroup constant. Only TAXONOMY varies, using the
        // gender-and-category text when opened from a text search.
        binding.title = when(filterSectionType) {
            SearchFilterGroup.STORE -> getString(R.string.text_search_filter_stock)
            SearchFilterGroup.SIZE -> getString(R.string.text_size)
            SearchFilterGroup.COLOR -> getString(R.string.text_color)
            SearchFilterGroup.TAXONOMY -> {
                if (isFromTextSearch) {
                    getString(R.string.text_search_filter_gender_and_category)
                } else {
                    getString(R.string.text_category)
                }
            }
            SearchFilterGroup.PRICE -> getString(R.string.text_price)
            SearchFilterGroup.OTHER -> getString(R.string.text_deals)
        }
        // The subtitle is the raw enum constant name, for example "PRICE".
        binding.subtitle = filterSectionType.name
        // Seeds the fragment's model from the shared model's current values, so the dialog opens
        // showing the applied filters. A null list becomes empty, so addAll adds nothing for it.
        searchFilterViewModel.headerInfo = searchViewModel.selectedProduct.get()
        searchFilterViewModel.inventoryCondition = searchViewModel.storeSelectionType.get()
        searchFilterViewModel.selectedSizes.addAll(searchViewModel.categoryList.get() ?: listOf())
        searchFilterViewModel.selectedColors.addAll(searchViewModel.brandList.get() ?: listOf())
        searchFilterViewModel.setCategory(searchViewModel.categoryTaxonomy.get())
        searchFilterViewModel.setGender(searchViewModel.genderTaxonomy.get())
        searchFilterViewModel.setSubcategory(searchViewModel.subCategoryTaxonomy.get())
        searchFilterViewModel.additionalSubcategory = searchViewModel.classTaxonomy.get()
        searchFilterViewModel.selectedPrices.addAll(searchViewModel.colorList.get() ?: listOf())
        searchFilterViewModel.selectedRanges.addAll(searchViewModel.priceRangeList.get() ?: listOf())
        // Pushes the model, title and subtitle into the views immediately instead of waiting for
        // the next frame.
        binding.executePendingBindings()
        // searchViewModel has a custom getter, so Kotlin cannot smart-cast it and the branches
        // cast explicitly. The search path passes the query, while the category path passes the
        // category title, code and initial filters by name.
        if (searchViewModel is SearchViewModel) {
            val viewModel = searchViewModel as SearchViewModel
            searchFilterViewModel.applyFilterState(
                isFromTextSearch,
                viewModel.aggregations,
                viewModel.filterParams,
                viewModel.searchQuery
            )
        } else {
            val viewModel = searchViewModel as CategoryProductListModel

            searchFilterViewModel.applyFilterState(
                isFromTextSearch,
                viewModel.aggregations,
                viewModel.filterParams,
                title = viewModel.currentCategory(),
                taxonomyUri = viewModel.categoryCode,
                filters = this.searchViewModel.initialFilters
            )
        }

        // For STORE only, these listeners observe the shared fields, so changes made outside this
        // dialog reach it. They are stored so onDestroy can unregister them.
        if (filterSectionType == SearchFilterGroup.STORE) {
            groupSelectionListener = GroupSelectionListener(searchViewModel.selectedProduct, this)
            inventoryConditionListener = InventoryConditionListener(searchViewModel.storeSelectionType, this)
            searchViewModel.selectedProduct.addOnPropertyChangedCallback(groupSelectionListener!!)
            searchViewModel.storeSelectionType.addOnPropertyChangedCallback(inventoryConditionListener!!)
        }

        // one view model per section, keyed by the section name
        val singleSearchFilterViewModel = ViewModelProvider(this, viewModelFactory)[
                filterSectionType.name,
                FilterViewModel::class.java]

        // For example, TAXONOMY opened from a category list uses text_category, while TAXONOMY
        // from a text search, or any other section, uses the section's own title resource.
        val completeTitle = if (isFromTextSearch
            || filterSectionType != SearchFilterGroup.TAXONOMY) {
            getString(filterSectionType.title)
        } else {
            getString(R.string.text_category)
        }
        singleSearchFilterViewModel.titleText.set(
            completeTitle
        )
        // Registers the per-section model with the fragment's filter model under this section
        // type, before the cell and the streams are created.
        searchFilterViewModel.bindSection(
            filterSectionType,
            singleSearchFilterViewModel
        )
        // Each group maps to exactly one cell. STORE and PRICE also receive the fragment's filter
        // model, PRICE gets the aggregation price ranges or an empty list, and TAXONOMY starts at
        // the GENDER level.
        val section = when(filterSectionType) {
            SearchFilterGroup.STORE -> {
                StoreFilterCell(
                    searchFilterViewModel,
                    singleSearchFilterViewModel,
                    false
                )
            }
            SearchFilterGroup.SIZE -> {
                SizeFilterCell(singleSearchFilterViewModel, false)
            }
            SearchFilterGroup.COLOR -> {
                ColorFilterSection(singleSearchFilterViewModel, false)
            }
            SearchFilterGroup.TAXONOMY -> {
                TaxonomyFilterCell(
                    singleSearchFilterViewModel,
                    SearchFilterType.GENDER,
                    false,
                    isFromTextSearch,
                    searchFilterViewModel.isCategoryChanged,
                    searchFilterViewModel.breadcrumbText
                )
            }
            SearchFilterGroup.PRICE -> {
                PriceFilterCell(
                    singleSearchFilterViewModel,
                    searchFilterViewModel,
                    searchViewModel.aggregations?.priceRanges ?: emptyList(),
                    region,
                    false
                )
            }
            SearchFilterGroup.OTHER -> {
                FlagFilterSection(singleSearchFilterViewModel, false)
            }
        }
        adapter.add(section)
        // The adapter is attached after its single item is added, so the list first shows the
        // filled-in cell.
        binding.recyclerView.adapter = adapter

        //sets only for relevant section
        when(filterSectionType) {
            // Each pipeline below switches to the main thread before reaching an observer that
            // updates the cell, and is added to disposables for teardown.
            SearchFilterGroup.STORE -> {
                observeFilterSource(
                    searchFilterViewModel.headerSubject,
                    SearchFilterType.STORE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = StoreSectionObserver(section))
                    .addTo(disposables)
                observeFilterSource(
                    searchFilterViewModel.inventorySubject,
                    SearchFilterType.INVENTORY_CONDITION
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = StoreCodeSectionObserver(section))
                    .addTo(disposables)
                // Store selection events go straight to the callback, with no observeFilterSource
                // gating and no thread switch.
                searchFilterViewModel.storeSelectionEvent
                    .subscribeBy(onNext = StoreEventCallback(this))
                    .addTo(disposables)
            }
            SearchFilterGroup.SIZE -> {
                observeFilterSource(
                    searchFilterViewModel.sizeCheckedMap,
                    SearchFilterType.SIZE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = SizeSectionMapObserver(section, this))
                    .addTo(disposables)
            }
            SearchFilterGroup.COLOR -> {
                // COLOR values pass through TaxonomyItemMapper before the cell callback; OTHER
                // uses FilterSelectionMapper in the same position.
                observeFilterSource(
                    searchFilterViewModel.colorCheckedMap,
                    SearchFilterType.COLOR
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(TaxonomyItemMapper(this))
                    .subscribeBy(onNext = ColorSelectionCallback(section))
                    .addTo(disposables)
            }
            // Taxonomy has four levels, from gender down to the additional subcategory. Each level
            // is gated by its own filter type, so an update to one level refreshes only its
            // matching updater.
            SearchFilterGroup.TAXONOMY -> {
                observeFilterSource(
                    searchFilterViewModel.genderOptions,
                    SearchFilterType.GENDER
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = TaxonomySectionUpdater(section, this))
                    .addTo(disposables)
                observeFilterSource(
                    searchFilterViewModel.categoryOptions,
                    SearchFilterType.CATEGORY
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = TaxonomyGroupUpdater(section, this))
                    .addTo(disposables)
                observeFilterSource(
                    searchFilterViewModel.subcategoryOptions,
                    SearchFilterType.SUBCATEGORY
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = TaxonomyDetailUpdater(section, this))
                    .addTo(disposables)
                observeFilterSource(
                    searchFilterViewModel.additionalSubcategoryOptions,
                    SearchFilterType.ADDITIONAL_SUBCATEGORY
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = AdditionalSubcategorySelectionCallback(section, this))
                    .addTo(disposables)
            }
            SearchFilterGroup.PRICE -> {
                observeFilterSource(
                    searchFilterViewModel.rangeCheckedMap,
                    SearchFilterType.PRICE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = PriceFilterMapObserver(section))
                    .addTo(disposables)
            }
            SearchFilterGroup.OTHER -> {
                observeFilterSource(
                    searchFilterViewModel.priceCheckedMap,
                    SearchFilterType.OTHER
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(FilterSelectionMapper(this))
                    .subscribeBy(onNext = OtherSelectionCallback(section))
                    .addTo(disposables)
            }
        }

        //all section types are connected to these
        searchFilterViewModel.clearFiltersEvent
            .subscribeBy(onNext = ClearFiltersCallback(this))
            .addTo(disposables)

        // Only the taxonomy section forwards the section model's selections to
        // TaxonomyChangeCallback.
        if (filterSectionType == SearchFilterGroup.TAXONOMY) {
            singleSearchFilterViewModel.filterSelections
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaxonomyChangeCallback(this))
                .addTo(disposables)
        }

        // Every section reports state from the filter model to ErrorCallback on the main thread.
        searchFilterViewModel.observeState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ErrorCallback(this))
            .addTo(disposables)

        // The content view is set last, once the binding, adapter and subscriptions are in place.
        dialog.setContentView(binding.root)
    }

    override fun onDestroy() {
        // Disposing first stops any stream callbacks from running during the rest of teardown.
        disposables.dispose()
        // The shared list model is activity-scoped and outlives this fragment. The listeners hold
        // the fragment, so they must be removed here.
        groupSelectionListener?.let { searchViewModel.selectedProduct.removeOnPropertyChangedCallback(it) }
        inventoryConditionListener?.let { searchViewModel.storeSelectionType.removeOnPropertyChangedCallback(it) }
        groupSelectionListener = null
        inventoryConditionListener = null
        super.onDestroy()
    }

    // shows a picker dialog for the options described by the given map
    fun showOptionPicker(options: Map<String, Any?>, title: String, type: SearchFilterType) {
        // A missing "selected_position" means no initial position is put, and missing lists become
        // empty. For example, position 2 with options ["S","M","L"] opens the picker on "L".
        val selectedPosition = options["selected_position"] as? Int
        val allOptions = options["all_options"] as? List<String> ?: emptyList()
        val allOptionIds = options["all_option_ids"] as? List<String> ?: emptyList()
        // The listener gets both the ids and the labels, so a picked position can be turned back
        // into an option of the given type.
        val listener = OptionSelectedListener(this, type, allOptionIds, allOptions)
        val pickerDialog = OptionPickerDialog()
        val bundle = Bundle()
        bundle.putString("args_title", title)
        if (selectedPosition != null) {
            bundle.putInt("args_initial_position", selectedPosition)
        }
        bundle.putStringArray("args_items", allOptions.toTypedArray())
        pickerDialog.arguments = bundle
        pickerDialog.listener = listener
        // Shown through the child fragment manager with no tag, which ties the picker to this
        // fragment.
        pickerDialog.show(childFragmentManager, null)
    }

    // combines the source with the selected filter updates of the given type
    fun <T : Any> observeFilterSource(source: Observable<T>, type: SearchFilterType): Observable<T> {
        // combineLatest emits nothing until both the source and a matching type have arrived. It
        // then re-emits the latest source value whenever either emits. For example, if the source
        // emits A and then SIZE arrives, a SIZE pipeline emits A. A later COLOR is filtered out,
        // and a new source value B emits B.
        val typeUpdates = searchFilterViewModel.selectedFilters.filter { it == type }
        return Observables.combineLatest(source, typeUpdates)
            .map { it.first }
    }

}
