/*
 * Copies the current filter choices from searchFilterViewModel into the dialog's list model,
 * starts a product reload, and logs which filter groups are set. The steps run in a fixed order:
 * set loading, copy the selections, start the load, apply filters to the model's lists, then log
 * the values that were just copied. The model is cast to SearchViewModel or
 * CategoryProductListModel according to isFromTextSearch, so that flag has to match the model's
 * real type.
 */
package search.filter

import app.productlist.CategoryProductListModel
import app.productlist.SearchViewModel

import app.catalogue.model.ProductAggregations2.InventoryCondition
import app.settings.SingletonHolder

internal class FilterStateUpdater2(private val fragment: SearchFilterDialog) : (SingletonHolder) -> Unit {

    override fun invoke(holder: SingletonHolder) = with(fragment) {
        val model = filterModel
        model.isLoading.set(true)
        // Store fields are copied only when the store filter is enabled and isFormTargetSearch is
        // false. Otherwise they keep their earlier values, and the logging below still reads them.
        if (featureFlagsConfiguration.isStoreFilterEnabled() && !isFormTargetSearch) {
            model.selectedProduct.set(searchFilterViewModel.headerInfo)
            model.storeSelectionType.set(searchFilterViewModel.inventoryCondition)
        }

        // The fields pair up as written: brandList gets selectedColors, categoryList gets
        // selectedSizes and priceRangeList gets selectedRanges.
        model.brandList.set(searchFilterViewModel.selectedColors)
        model.categoryList.set(searchFilterViewModel.selectedSizes)
        model.priceRangeList.set(searchFilterViewModel.selectedRanges)
        // When isFormTargetSearch is true, colorList keeps its earlier value, and otherFilter
        // below can still count it.
        if (!isFormTargetSearch) {
            model.colorList.set(searchFilterViewModel.selectedPrices)
        }
        model.genderTaxonomy.set(searchFilterViewModel.gender)
        model.categoryTaxonomy.set(searchFilterViewModel.category)
        model.subCategoryTaxonomy.set(searchFilterViewModel.subcategory)
        model.additionalSubcategory.set(searchFilterViewModel.additionalSubcategory)

        if (isFromTextSearch) {
            (model as SearchViewModel).onLoadProducts(withAggregation = true, isRetry = false)
        } else {
            (model as CategoryProductListModel).onLoadProducts(
                isApplyFilter = false,
                isLoadFromLocal = false
            )
        }

        // The filters are kept under the list's cache key; a null cached list is passed as empty so filtering still runs.
        searchFilterViewModel.applyFilters(
            model.selectedGroupId,
            model.fullProductList,
            model.cachedProductList ?: emptyList()
        )

        // The group flags are 1 or 0. Example: a CategoryProductListModel opened neither from text
        // search nor with isFormTargetSearch logs "l3" with gender and category both 1, even with
        // no taxonomy chosen. inventoryFilter is the condition's code, or 0 when none is set.
        val isCategory = filterModel is CategoryProductListModel
        // Reports which filter groups are currently set
        model.firebaseAnalyticsManager.logSearchFilterSetting(
            contentType = if (isFromTextSearch) "search" else if (isFormTargetSearch) "product_pick_up" else "l3",
            filterType = "all_filter_setting",
            inventoryFilter = (model.storeSelectionType.get() as InventoryCondition?)?.code ?: 0,
            genderFilter = if (isCategory || model.genderTaxonomy.get()?.id != null) 1 else 0,
            categoryFilter = if (if (isFromTextSearch) model.categoryTaxonomy.get()?.id != null else !isFormTargetSearch) 1 else 0,
            colorFilter = if (!model.brandList.get().isNullOrEmpty()) 1 else 0,
            sizeFilter = if (!model.categoryList.get().isNullOrEmpty()) 1 else 0,
            priceFilter = if (!model.priceRangeList.get().isNullOrEmpty()) 1 else 0,
            otherFilter = if (!model.colorList.get().isNullOrEmpty() || model.genderTaxonomy.get() != null || model.categoryTaxonomy.get() != null || model.subCategoryTaxonomy.get() != null) 1 else 0
        )
    }
}
