/*
 * Applies the filter edited in a single-section filter fragment to the product list's view model.
 * It first sets the loading flag and copies only the edited section's fields from
 * searchFilterViewModel into searchViewModel. It then runs applyFilters and reloads products
 * through whichever list model is in use. Finally it logs the resulting filter flags to analytics
 * and asks the fragment to apply its filter state.
 */
package search.filter

import app.productlist.CategoryProductListModel
import app.productlist.SearchViewModel
import app.search2.SearchFilterGroup
import app.settings.FilterApplyEvent

class FilterStateUpdater(private val fragment: SingleFilterFragment) : (FilterApplyEvent) -> Unit {
    override fun invoke(p1: FilterApplyEvent) {

        val target = fragment.searchViewModel
        target.loadingState.set(true)
        with(target) {
            val isNewCategory = fragment.filterSectionType

            // Fields of the other groups in searchViewModel are left as they were, so editing one
            // section never clears another section's selection.
            when(isNewCategory) {
                SearchFilterGroup.STORE -> {
                    selectedProduct.set(fragment.searchFilterViewModel.selectedProduct)
                    selectedInventoryCondition.set(fragment.searchFilterViewModel.inventoryCondition)
                }

                SearchFilterGroup.SIZE -> {
                    selectedSizes.set(fragment.searchFilterViewModel.selectedSizes)
                }

                SearchFilterGroup.COLOR -> {
                    selectedColors.set(fragment.searchFilterViewModel.selectedColors)
                }

                SearchFilterGroup.TAXONOMY -> {
                    gender.set(fragment.searchFilterViewModel.gender)
                    category.set(fragment.searchFilterViewModel.category)
                    subcategory.set(fragment.searchFilterViewModel.subcategory)
                    additionalSubcategory.set(fragment.searchFilterViewModel.additionalSubcategory)
                }

                SearchFilterGroup.PRICE -> {
                    selectedRanges.set(fragment.searchFilterViewModel.selectedRanges)
                }

                // The OTHER group carries selectedPrices across, while PRICE uses selectedRanges
                // instead.
                SearchFilterGroup.OTHER -> {
                    selectedPrices.set(fragment.searchFilterViewModel.selectedPrices)
                }

                else -> {}
            }
            // A null cached list is passed as an empty list, so applyFilters always receives a
            // non-null list.
            fragment.searchFilterViewModel.applyFilters(
                    fragment.searchViewModel.sortOrder,
                    fragment.searchViewModel.fullProductList,
                    fragment.searchViewModel.cachedProductList ?: emptyList()
            )
            with(target) {
                // The list model must be a SearchViewModel for text searches and a
                // CategoryProductListModel otherwise, or the cast throws ClassCastException. Both
                // paths reload with old items cleared and without a load-start notice.
                if (fragment.isFromTextSearch) {
                    (this as SearchViewModel).onLoadProducts(true, false)
                } else {
                    (this as CategoryProductListModel).onLoadProducts(
                            clearOld = true,
                            notifyLoadStart = false
                    )
                }

                val isCategoryProductList = this is CategoryProductListModel
                // Each filter is reported as 0 or 1. For example, a category list with only colors
                // chosen logs gender 1, category 1, color 1, size 0 and price 0, and it logs
                // additionalCondition 1 only if prices or any taxonomy level is set.
                firebaseAnalyticsManager.logSearchFilterSetting(
                        screen = when {
                            // コンテキストがカテゴリトップの場合は`l3`, 検索フォームからの遷移の場合は`search`, ランキング・プリピックからの場合は`product_pick_up`
                            fragment.isFromTextSearch -> "search"
                            fragment.isFromTargetKeySearch -> "product_pick_up"
                            else -> "l3"
                        },
                        action = "each_filter_setting",
                        limitedProduct = selectedInventoryCondition.get()?.code ?: 0,
                        gender = if (!isCategoryProductList) (if (gender.get()?.id != null) 1 else 0) else 1,
                        category = when {
                            // From a text search the category flag follows whether a category id
                            // is set, and a target-key search always logs 0.
                            fragment.isFromTextSearch -> if (category.get()?.id != null) 1 else 0
                            fragment.isFromTargetKeySearch -> 0
                            else -> 1
                        },
                        color = if (!selectedColors.get().isNullOrEmpty()) 1 else 0,
                        size = if (!selectedSizes.get().isNullOrEmpty()) 1 else 0,
                        price = if (!selectedRanges.get().isNullOrEmpty()) 1 else 0,
                        additionalCondition = if (!selectedPrices.get().isNullOrEmpty() ||
                                gender.get() != null ||
                                category.get() != null ||
                                subcategory.get() != null ||
                                additionalSubcategory.get() != null) 1 else 0
                )
            }
            // Called with showLog false and clearOld false, after the reload above has already
            // cleared the old list.
            fragment.applyFilterState(
                    showLog = false,
                    clearOld = false
            )
        }
    }
}
