package search.filter

import app.productlist.CategoryProductListModel

import app.catalogue.model.ProductAggregations2.InventoryCondition
import app.settings.SingletonHolder

internal class FilterStateUpdater2(private val fragment: SearchFilterDialog) : (SingletonHolder<SearchFilterDialog>) -> Unit {

    /**
     * Copies the view model's pending selections into the model, reloads, applies filters, and
     * logs the result; logging runs after the copy so it reads the new values.
     */
    override fun invoke(holder: SingletonHolder<SearchFilterDialog>) = with(fragment) {
        val model = filterModel
        model.loadingState.set(true)
        // Product and inventory condition are copied only when the feature flag is on and the
        // screen is not the form-target search.
        if (model.featureFlagsConfiguration.isEnabled() && !isFormTargetSearch()) {
            model.selectedProduct.set(searchFilterViewModel.headerInfo)
            model.storeSelectionType.set(searchFilterViewModel.inventoryCondition)
        }

        model.brandList.set(searchFilterViewModel.selectedColors)
        model.categoryList.set(searchFilterViewModel.selectedSizes)
        model.priceRangeList.set(searchFilterViewModel.selectedRanges)
        // Colors are left untouched for form-target search.
        if (!isFormTargetSearch()) {
            model.colorList.set(searchFilterViewModel.colorList)
        }
        model.genderState.set(searchFilterViewModel.gender)
        model.categoryState.set(searchFilterViewModel.category)
        model.subcategoryState.set(searchFilterViewModel.subcategory)
        model.additionalSubcategoryState.set(searchFilterViewModel.additionalSubcategory)

        // The cast depends on the entry point: text search needs a SearchViewModel, otherwise a
        // CategoryProductListModel, or this throws ClassCastException.
        if (isFromTextSearch()) {
            (model as SearchViewModel).onLoadProducts(isFromBack = true, forceUpdate = false)
        } else {
            (model as CategoryProductListModel).onLoadProducts(
                isFromBack = false,
                forceUpdate = false
            )
        }

        // A null cached list is passed as empty so filtering still runs.
        searchFilterViewModel.applyFilters(
            sortOrder = productListViewModel.sortOrder,
            fullProductList = productListViewModel.fullProductList,
            cachedProductList = productListViewModel.cachedProductList ?: emptyList()
        )

        // Each flag is 1 or 0; gender counts as set for any category model, and category counts as
        // set outside text search unless the screen is form-target search.
        val isCategory = filterModel is CategoryProductListModel
        // Reports which filter groups are currently set
        model.firebaseAnalyticsManager.logSearchFilterSetting(
            source = if (isFromTextSearch()) "search" else if (isFormTargetSearch()) "product_pick_up" else "l3",
            type = "all_filter_setting",
            stockSettingPattern = (model.storeSelectionType.get() as InventoryCondition?)?.code ?: 0,
            isGenderChanged = if (isCategory || model.genderState.get()?.id != null) 1 else 0,
            isCategoryChanged = if (if (isFromTextSearch()) model.categoryState.get()?.id != null else !isFormTargetSearch()) 1 else 0,
            isFlagChanged = if (!model.brandList.get().isNullOrEmpty()) 1 else 0,
            isMerchChanged = if (!model.categoryList.get().isNullOrEmpty()) 1 else 0,
            isPriceChanged = if (!model.priceRangeList.get().isNullOrEmpty()) 1 else 0,
            isColorChanged = if (!model.colorList.get().isNullOrEmpty() || model.genderState.get() != null || model.categoryState.get() != null || model.subcategoryState.get() != null) 1 else 0
        )
        // Reload runs last, after the model holds the new filter state.
        reloadProducts(isFromBack = false, forceUpdate = false)
    }
}
