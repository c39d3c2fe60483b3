/*
 * Holds the filter screen's selections and turns every change into a saved filter state through
 * the gateway. The selections are sizes, colours, flags, a price range, an inventory condition and
 * a gender > category > subcategory > additional subcategory chain. Aggregation responses enter
 * through applyFilterState and bindFilterResponse, which publish option lists and checked maps for
 * the views. Section view models registered in bindSection forward their clicks into the subjects
 * here. Each toggle method runs the same order: change the selection, signal the section group,
 * recompute hasSelection, then publishFilters.
 */
package app.favorite.bridge

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductAggregations2.Availability
import app.catalogue.model.ProductAggregations2.Color2
import app.catalogue.model.ProductAggregations2.Flag
import app.catalogue.model.ProductAggregations2.InventoryCondition
import app.catalogue.model.ProductAggregations2.Price2
import app.catalogue.model.ProductAggregations2.Size
import app.catalogue.model.ProductAggregations2.Store2
import app.catalogue.model.ProductAggregations2.Store2.EmptyStore
import app.catalogue.model.ProductAggregations2.Taxonomy
import subjects.StateSubject
import subjects.Subject
import io.reactivex.subjects.PublishSubject
import app.productlist.GenderCache
import app.productlist.ProductListGateway
import app.productlist.CategoryProductListModel.TaxonomyPath
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.WeakHashMap

/**
 * useCase supplies the login and filter-state streams and stores the saved filters,
 * featureFlagsConfiguration gates colour variants and the additional subcategory, and
 * filterManager receives applied filters; subscriptions go into the inherited disposables, which
 * onCleared disposes.
 */
class FilterViewModel2(val useCase: ProductListGateway, val featureFlagsConfiguration: UiState,
        val filterManager: GenderCache) : ErrorAwareViewModel(useCase) {

    @JvmField val sectionTypeChanges = StateSubject<SearchFilterGroup>()
    val clearRequests = StateSubject<SingletonHolder>()
    val sectionSelections = StateSubject<SearchFilterGroup>()
    val resetRequests = StateSubject<SingletonHolder>()
    val sectionResets = StateSubject<SearchFilterGroup>()
    val updateRequests = StateSubject<SingletonHolder>()
    /**
     * colorOptions is the latest response's colours; colorSelections is the pool that
     * publishFilters matches selected colours against by id, and bindFilterResponse chooses it.
     */
    var colorOptions: List<Color2> = emptyList()
    var colorSelections: List<Color2> = emptyList()
    val headerSubject: PublishSubject<Store2> = PublishSubject.create()

    val inventorySubject: PublishSubject<InventoryCondition> = PublishSubject.create()
    val colorCheckedMap: PublishSubject<Map<Color2, ObservableBoolean>> = PublishSubject.create()
    val sizeCheckedMap: PublishSubject<Map<Size, ObservableBoolean>> = PublishSubject.create()
    val genderOptions: Subject<List<Taxonomy>> = Subject.create()
    val categoryOptions: Subject<List<Taxonomy>> = Subject.create()
    val subcategoryOptions: Subject<List<Taxonomy>> = Subject.create()
    val additionalSubcategoryOptions: Subject<List<Taxonomy>> = Subject.create()
    val priceCheckedMap: PublishSubject<Map<Flag, ObservableBoolean>> = PublishSubject.create()
    val rangeCheckedMap: PublishSubject<Map<Price2, ObservableBoolean>> = PublishSubject.create()
    val sectionClicks = StateSubject<SearchFilterGroup>()
    /** Every section's picker request: its filter type and options ("selected_position", "all_options", "all_option_ids"). */
    val selectorRequests: PublishSubject<Pair<SearchFilterType, Map<String, Any>>> = PublishSubject.create()
    /** The filter type whose option was just picked, so its section is bound again. */
    val filterTypeUpdates: PublishSubject<SearchFilterType> = PublishSubject.create()
    /** The store section's button: the screen opens the store selection. */
    @JvmField val storeSelectionEvent: PublishSubject<SingletonHolder> = PublishSubject.create()
    /** The filter types of each section as it is bound (its clear click fires on bind). */
    val selectedFilters: io.reactivex.Observable<SearchFilterType> get() = sectionClicks.flatMapIterable { it.filterTypes }

    /**
     * One FilterViewModel is stored under each filter type of its group by bindSection; the
     * taxonomy setters look sections up here and do nothing for a type with no bound section.
     */
    val sectionFilters = WeakHashMap<SearchFilterType, FilterViewModel>()
    @JvmField val selectedSizes = arrayListOf<Size>()
    @JvmField val selectedColors = arrayListOf<Color2>()
    @JvmField val selectedPrices = arrayListOf<Flag>()
    val selectedRanges = mutableListOf<Price2>()
    /** The selections under the names the single filter's binding clears them by (one section's clear). */
    @JvmField val sizeSelections = selectedSizes
    @JvmField val priceSelections = selectedRanges
    @JvmField val otherSelections = selectedPrices
    /** The selections under the names the filter dialog's binding clears them by (clear all). */
    @JvmField val categoryFilters = selectedPrices
    @JvmField val sizeFilters = selectedSizes
    @JvmField val colorFilters = selectedColors
    @JvmField val priceFilters = selectedRanges
    /**
     * Recomputed by updateClearEnabled from the selection lists and taxonomy levels.
     */
    val hasSelection = ObservableBoolean()
    val hasSelectionMarker = ObservableBoolean()
    val checkedCount = ObservableInt()
    val totalCount = ObservableInt()
    var headerInfo: Store2? = null
    val refreshRequests = StateSubject<SingletonHolder>()
    var selectedSection: SearchFilterGroup? = null
    @set:JvmName("assignInventoryCondition")
    var inventoryCondition: InventoryCondition? = null

    @set:JvmName("assignGender")
    var gender: Taxonomy? = null
    @set:JvmName("assignCategory")
    var category: Taxonomy? = null
    @set:JvmName("assignSubcategory")
    var subcategory: Taxonomy? = null
    var additionalSubcategory: Taxonomy? = null
    val additionalSubcategoryEnabled: Boolean
    var searchQuery: String? = null
    var isStoreMode = false
    var hasQuery = false
    /**
     * True when the list's taxonomy path has no subcategory id; together with isStoreMode and
     * hasQuery it decides which levels clearSelections resets and which taxonomy sections are
     * enabled.
     */
    var isSubcategoryUnset = false
    /** Set once the user picks a category or subcategory (a gender pick drops both). */
    var isCategoryChanged = false
    var isSubcategoryChanged = false
    var selectedTaxonomy: TaxonomyPath? = null
    var breadcrumbText: String? = null
    var title: String? = null

    init {
        // Read once here, while setSubcategory reads the flag again on every call.
        additionalSubcategoryEnabled = featureFlagsConfiguration.isAdditionalSubcategoryEnabled()
    }

    /**
     * Records the screen context, binds the response or, with none, publishes the current
     * selections, then subscribes to login and filter state; each call adds a further pair of
     * subscriptions.
     */
    fun applyFilterState(loggedIn: Boolean, response: ProductAggregations2?, totalCount: Int?, title: String? = null,
            taxonomyUri: TaxonomyPath? = null, searchQuery: String? = null, filters: List<Color2>? = null) {

        this.title = title
        isStoreMode = loggedIn
        selectedTaxonomy = taxonomyUri
        this.searchQuery = searchQuery
        // A null taxonomyUri also counts as unset, so isSubcategoryUnset is true for a page
        // without a path.
        isSubcategoryUnset = taxonomyUri?.subCategoryId == null
        hasQuery = searchQuery != null

        response?.let {
            bindFilterResponse(response, filters)
        } ?: run {
            publishFilters()
        }
        totalCount?.let {
            this.totalCount.set(totalCount)
            checkedCount.set(totalCount)
        }

        useCase.observeLoginState().subscribeBy(onNext = ItemsResultHandler(this, filters.orEmpty())).addTo(disposables)
        // Ids from the stored filter state become taxonomy objects through filterOption, so they
        // resolve only after the option lists were published; an id with no matching option sets
        // that level to null.
        useCase.observeFilterState().observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { filterState ->
            gender = filterState.gender?.let {
                filterOption(SearchFilterType.GENDER, it)
            }
            val category = filterState.category ?: filterState.taxonomy.categoryId
            this.category = category?.let { filterOption(SearchFilterType.CATEGORY, it) }
            val firstCategory = this.category ?: gender
            filterState.subCategory?.let {
                subcategory = filterOption(SearchFilterType.SUBCATEGORY, it)
            }
            sectionFilters[SearchFilterType.GENDER]?.setFilterEnabled(SearchFilterType.GENDER, true)
            sectionFilters[SearchFilterType.CATEGORY]?.setFilterEnabled(SearchFilterType.CATEGORY,
                    firstCategory != null || isSubcategoryUnset && (isStoreMode || hasQuery))
            sectionFilters[SearchFilterType.CATEGORY]?.setCurrentSelection(this.category?.name)
            sectionFilters[SearchFilterType.SUBCATEGORY]?.setFilterEnabled(SearchFilterType.SUBCATEGORY,
                    subcategory != null || isSubcategoryUnset && (isStoreMode || !hasQuery))
            sectionFilters[SearchFilterType.SUBCATEGORY]?.setCurrentSelection(subcategory?.name)
            sectionFilters[SearchFilterType.ADDITIONAL_SUBCATEGORY]?.setFilterEnabled(SearchFilterType.ADDITIONAL_SUBCATEGORY,
                    subcategory != null || isSubcategoryUnset)
            updateClearEnabled()
        }).addTo(disposables)
        // Computed at once from current selections, before the asynchronous filter state arrives.
        updateClearEnabled()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Store mode drops all three levels, a query drops category and subcategory, and a path
     * without subcategory outside store mode drops the subcategory; the setters cascade, so
     * setGender(null) already clears the levels below. Nothing is published here.
     */
    fun clearSelections() {
        if (isStoreMode) {
            setGender(null)
            setCategory(null)
            setSubcategory(null)
        }
        if (hasQuery) {
            setCategory(null)
            setSubcategory(null)
        }
        if (isSubcategoryUnset && !isStoreMode) {
            setSubcategory(null)
        }
        additionalSubcategory = null
    }

    fun publishFilters() {
        // With colour variants on, each selected colour collects every pool entry with the same
        // id; the first list holds their values, the second the selected ids.
        val colorMap = if (featureFlagsConfiguration.isColorVariantsEnabled()) {
            val filteredColors = mutableListOf<Color2>()
            selectedColors.forEachIndexed { index, color2 ->
                val filtered = colorSelections.filter { currentColor -> currentColor.id == color2.id }
                filtered.forEach {
                    // Swap the selection for the matching variant when its label does not carry the id
                    if (color2.label.isNotEmpty() && !color2.label.contains(color2.id)) {
                        // When several entries match, each replaces the selection in turn, so the
                        // last match stays.
                        selectedColors[index] = it
                    }
                    filteredColors.add(it)
                }
            }
            filteredColors.map { it.value }.toMutableList() to selectedColors.map { it.id }.toMutableList()
        } else {
            // Without variants only ids are sent and the second list is null.
            selectedColors.map { it.id }.toMutableList() to null
        }

        val sizes = selectedSizes.flatMap { it.values }.toMutableList()
        // Store mode uses only the user's picks; otherwise gender always comes from the page path,
        // while category and subcategory prefer a pick and fall back to the path ids.
        val gender = if (isStoreMode) gender?.id else selectedTaxonomy?.genderId
        val category = category?.id ?: if (isStoreMode) null else selectedTaxonomy?.categoryId
        val subcategory = subcategory?.id ?: if (isStoreMode) null else selectedTaxonomy?.subCategoryId
        val additionalSubcategory = additionalSubcategory?.id
        val flags = selectedPrices.map { it.value }
        val selectedRangeItems = selectedRanges
        // The range reads index 0 as minimum and 1 as maximum: min 20 with max Float.MAX_VALUE
        // gives "20.0-", min 0 with that max gives null, and 20 with 50 gives "20.0-50.0".
        val range = when {
            selectedRangeItems.isEmpty() -> null
            selectedRangeItems[1].amount == Float.MAX_VALUE -> selectedRangeItems[0].amount.let { min ->
                when {
                    min == 0F -> null
                    else -> "$min-"
                }
            }
            else -> "${selectedRangeItems[0].amount}-${selectedRangeItems[1].amount}"
        }
        val inventoryCondition = inventoryCondition?.code

        // The list's title goes as the target key, the text search's query as the query.
        useCase.saveFilterState(title, searchQuery, colorMap.first, colorMap.second, sizes,
                range, flags, gender, category, subcategory, additionalSubcategory, inventoryCondition)
    }

    /**
     * Publishes the store header, using EmptyStore when none comes, plus inventory, checked maps
     * built from the current selections, and taxonomy options.
     */
    fun bindFilterResponse(response: ProductAggregations2, filters: List<Color2>?) {
        headerSubject.onNext(response.store ?: EmptyStore())

        response.inventoryCondition?.let { inventoryCondition ->
            inventorySubject.onNext(inventoryCondition)
        }
        colorOptions = response.colors
        // Example: an empty pool with non-empty filters takes the filters; later a response with
        // more colours than the pool replaces it; otherwise the pool stays.
        colorSelections = when {
            colorSelections.isEmpty() && filters?.isNotEmpty() == true -> filters
            colorOptions.size > colorSelections.size -> colorOptions
            else -> colorSelections
        }
        // Colour options are deduplicated by id and checked when any selected colour shares the
        // id; sizes, ranges and flags are checked by equality with the selection lists.
        colorCheckedMap.onNext(colorOptions.distinctBy { it.id }.associateBy({ it }, { ObservableBoolean(selectedColors.any { color -> color.id == it.id }) }))
        sizeCheckedMap.onNext(response.sizes.associateBy({ it }, { ObservableBoolean(it in selectedSizes) }))
        rangeCheckedMap.onNext(response.prices.associateBy({ it }, { ObservableBoolean(it in selectedRanges) }))
        priceCheckedMap.onNext(response.flags.associateBy({ it }, { ObservableBoolean(it in selectedPrices) }))
        genderOptions.onNext(response.genders)
        categoryOptions.onNext(response.categories)
        subcategoryOptions.onNext(response.subCategories)
        if (additionalSubcategoryEnabled) {
            response.additionalSubCategories?.let {
                additionalSubcategoryOptions.onNext(it)
            }
        }
        // Outside store mode the breadcrumb is built from the path ids and the just-published
        // options, and a subcategory takes the category's place: gender Women and category Shoes
        // give "Women > Shoes >", and no names give "". In store mode breadcrumbText keeps its
        // previous value.
        if (!isStoreMode) {
            val gender = filterOption(SearchFilterType.GENDER, selectedTaxonomy?.genderId)?.name
            val category = filterOption(SearchFilterType.CATEGORY, selectedTaxonomy?.categoryId)?.name
            val subcategory = filterOption(SearchFilterType.SUBCATEGORY, selectedTaxonomy?.subCategoryId)?.name
            breadcrumbText = if (subcategory.isNullOrBlank()) {
                val s = listOfNotNull(gender, category).joinToString(separator = " > ")
                if (s.isNotBlank()) "$s >" else ""
            } else {
                val s = listOfNotNull(gender, subcategory).joinToString(separator = " > ")
                if (s.isNotBlank()) "$s >" else ""
            }
        }
    }

    /** An availability button of the store section. */
    fun selectAvailability(availability: Availability) = setInventoryCondition(availability.condition)

    /** A colour swatch's click: the colour (matched by code) leaves the selection or joins it. */
    fun clickColor(color: Color2) {
        // Matched by code rather than equality: the first selected colour with the same code is
        // removed, otherwise the clicked colour is added.
        selectedColors.firstOrNull { it.code == color.code }?.let { selectedColors.remove(it) } ?: selectedColors.add(color)
        sectionTypeChanges.onNext(SearchFilterGroup.COLOR)
        updateClearEnabled()
        publishFilters()
    }

    /** A flag checkbox's click: the flag leaves the selection or joins it. */
    fun clickColor(flag: Flag) {
        // remove returns false when the flag was absent, which then adds it, so the click toggles
        // by equality.
        if (!selectedPrices.remove(flag)) selectedPrices.add(flag)
        sectionTypeChanges.onNext(SearchFilterGroup.OTHER)
        updateClearEnabled()
        publishFilters()
    }

    fun setInventoryCondition(inventoryCondition: InventoryCondition) {

        // Replaces any earlier condition; updateClearEnabled does not count it, so it alone leaves
        // hasSelection false.
        this.inventoryCondition = inventoryCondition
        sectionTypeChanges.onNext(SearchFilterGroup.STORE)
        updateClearEnabled()
        publishFilters()
    }

    /** A size cell's toggle, given the state before the click: a checked size leaves the selection, else joins it. */
    fun selectSearchFilterSize(size: Size): (Boolean) -> Unit = { wasSelected ->
        if (wasSelected) selectedSizes.remove(size) else selectedSizes.add(size)
        sectionTypeChanges.onNext(SearchFilterGroup.SIZE)
        updateClearEnabled()
        publishFilters()
    }

    /** The price slider's finished range: its two ends become the selected range (minimum, maximum). */
    fun selectSearchFilterRanges(min: Price2, max: Price2) {
        // Stored as exactly two entries, minimum then maximum, the order publishFilters reads.
        selectedRanges.clear()
        selectedRanges.addAll(listOf(min, max))
        sectionTypeChanges.onNext(SearchFilterGroup.PRICE)
        updateClearEnabled()
        publishFilters()
    }

    /**
     * Hands the count, the inventory code and the selection lists to filterManager; of the
     * taxonomy only the additional subcategory is passed.
     */
    fun applyFilters(totalCount: Int?, allColors: List<Color2>, filters: List<Color2>?) {
        filterManager.update(totalCount, inventoryCondition?.code,
                selectedSizes, selectedColors,
                selectedRanges, selectedPrices,
                additionalSubcategory, allColors,
                filters)
    }

    /**
     * True when any selection list is non-empty or any taxonomy level is set.
     */
    fun updateClearEnabled() {
        hasSelection.set(!selectedSizes.isEmpty() || !selectedColors.isEmpty() || !selectedPrices.isEmpty() || !selectedRanges.isEmpty() || gender != null || category != null
                || subcategory != null || additionalSubcategory != null)
    }

    /**
     * Picks the option list for the type and returns the first option with that id; other types,
     * an unset list or an unknown id give null.
     */
    fun filterOption(filterType: SearchFilterType, id: Int?): Taxonomy? {
        return when (filterType) {
            SearchFilterType.GENDER -> {
                genderOptions.value()
            }
            SearchFilterType.CATEGORY -> {
                categoryOptions.value()
            }
            SearchFilterType.SUBCATEGORY -> {
                subcategoryOptions.value()
            }
            SearchFilterType.ADDITIONAL_SUBCATEGORY -> {
                additionalSubcategoryOptions.value()
            }
            else -> null
        }?.firstOrNull { it.id == id }
    }

    /**
     * In store mode the picked gender is returned only while it is among the published options;
     * otherwise the path's gender is looked up.
     */
    fun selectedGender(): Taxonomy? {
        return if (isStoreMode) {
            val filtered = genderOptions.value()
            if (filtered != null && filtered.contains(gender)) gender else null
        } else {
            filterOption(SearchFilterType.GENDER, selectedTaxonomy?.genderId)
        }
    }

    fun bindSection(sectionType: SearchFilterGroup, filterModel: FilterViewModel) {
        // Every type of the group starts enabled, in the group's order; the taxonomy group then
        // gets its rules, for example no gender and no query disable the category.
        filterModel.enabledState = LinkedHashMap(sectionType.filterTypes.associateBy({ it }, { ObservableBoolean(true) }))
        if (sectionType == SearchFilterGroup.TAXONOMY) {
            filterModel.setFilterEnabled(SearchFilterType.CATEGORY, gender != null || hasQuery)
            filterModel.setFilterEnabled(SearchFilterType.SUBCATEGORY, category != null
                    || isSubcategoryUnset && !isStoreMode && !hasQuery)
            // The additional subcategory is disabled only when no subcategory is picked and either
            // the path lacks one or store mode is on.
            filterModel.setFilterEnabled(SearchFilterType.ADDITIONAL_SUBCATEGORY, !(subcategory == null && (isSubcategoryUnset || isStoreMode)))
        }
        // A later binding for the same type replaces the earlier model.
        sectionType.filterTypes.forEach { sectionFilters[it] = filterModel }
        filterModel.filterSelections.subscribeBy(onNext = {
            selectorRequests.onNext(it)
        }).addTo(disposables)
        filterModel.clearClicks.subscribeBy(onNext = {
            sectionClicks.onNext(sectionType)
        }).addTo(disposables)
        filterModel.applyClicks.subscribeBy(onNext = {
            selectedSection = sectionType
            sectionSelections.onNext(sectionType)
        }).addTo(disposables)
        filterModel.resetClicks.subscribeBy(onNext = {
            clearRequests.onNext(SingletonHolder.instance)
        }).addTo(disposables)
        // Only the section that was applied clears selectedSection, so closing another section
        // keeps it.
        filterModel.closeClicks.subscribeBy(onNext = {
            if (selectedSection == sectionType) {
                selectedSection = null
            }
            sectionResets.onNext(sectionType)
        }).addTo(disposables)
        filterModel.doneClicks.subscribeBy(onNext = {
            resetRequests.onNext(SingletonHolder.instance)
        }).addTo(disposables)
    }

    /** Every section's clear-all request (a section's reset click, or the dialog's clear all). */
    val clearFiltersEvent get() = clearRequests

    /** The bindings' clear buttons: the taxonomy picks go, the clear state and the saved filters follow. */
    fun clearTaxonomy() = clearSelections()
    fun updateSelectionState() = updateClearEnabled()
    fun updateCheckedCount() = updateClearEnabled()
    fun reloadFilters() = publishFilters()
    fun search() = publishFilters()

    /** After the dialog's clear all: every section shows its cleared state. */
    fun updateSelection() = clearRequests.onNext(SingletonHolder.instance)

    /** A picker's choice: its option id is the taxonomy id as text; the label is only what the picker showed. */
    fun onOptionSelected(type: SearchFilterType, id: String?, label: String?) = selectFilter(type, id?.toIntOrNull())

    /**
     * Types outside the four taxonomy levels throw; the additional subcategory is assigned
     * directly, so nothing below it resets.
     */
    fun selectFilter(type: SearchFilterType, selectedId: Int?) {
        filterOption(type, selectedId).also {
            when (type) {
                SearchFilterType.GENDER -> setGender(it)

                SearchFilterType.CATEGORY -> setCategory(it)

                SearchFilterType.SUBCATEGORY -> setSubcategory(it)

                SearchFilterType.ADDITIONAL_SUBCATEGORY -> additionalSubcategory = it

                else -> throw RuntimeException()
            }

        }

        // Any non-additional pick marks the subcategory changed; a gender or category pick marks
        // the category changed, and it stays true afterwards.
        if (type != SearchFilterType.ADDITIONAL_SUBCATEGORY) {
            isSubcategoryChanged = true
            isCategoryChanged = isCategoryChanged || type != SearchFilterType.SUBCATEGORY
        }
        filterTypeUpdates.onNext(type)
        sectionTypeChanges.onNext(SearchFilterGroup.TAXONOMY)
        updateClearEnabled()
        publishFilters()
    }

    /**
     * Example: picking a gender clears category, subcategory and, with the flag on, the additional
     * subcategory; the category section is enabled only while a gender is set.
     */
    fun setGender(newValue: Taxonomy?) {
        gender = newValue
        setCategory(null)
        sectionFilters[SearchFilterType.CATEGORY]?.setFilterEnabled(SearchFilterType.CATEGORY, gender != null)
    }

    fun setCategory(newValue: Taxonomy?) {
        category = newValue
        setSubcategory(null)
        sectionFilters[SearchFilterType.SUBCATEGORY]?.setFilterEnabled(SearchFilterType.SUBCATEGORY, category != null)
    }

    /**
     * The additional subcategory is cleared and its section enabled only when the flag is on at
     * call time.
     */
    fun setSubcategory(newValue: Taxonomy?) {
        subcategory = newValue
        if (featureFlagsConfiguration.isAdditionalSubcategoryEnabled()) {
            additionalSubcategory = null
            sectionFilters[SearchFilterType.ADDITIONAL_SUBCATEGORY]?.setFilterEnabled(SearchFilterType.ADDITIONAL_SUBCATEGORY, subcategory != null)
        }
    }

}
