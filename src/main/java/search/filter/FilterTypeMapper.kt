/*
 * Turns a pair of filter type and payload into a call to SearchFilterDialog.showFilterSheet,
 * choosing the sheet title from the type. Category, subcategory, additional subcategory and gender
 * open a sheet, and every other type is ignored.
 */
package search.filter

import app.search2.SearchFilterType
import com.dorritor.ja.catalogue.R

class FilterTypeMapper(private val fragment: SearchFilterDialog) :
  Function1<Pair<SearchFilterType, Any>, Unit> {
  override fun invoke(filterTypeToFilterItem: Pair<SearchFilterType, Any>) {
    // Each branch casts the payload to a Map, so a payload that is not a Map throws
    // ClassCastException.
    when (filterTypeToFilterItem.first) {
      SearchFilterType.CATEGORY -> SearchFilterDialog.showFilterSheet(
        fragment,
        filterTypeToFilterItem.second as Map<String, Any?>,
        fragment.getString(R.string.text_category),
        SearchFilterType.CATEGORY
      )
      SearchFilterType.SUBCATEGORY -> SearchFilterDialog.showFilterSheet(
        fragment,
        filterTypeToFilterItem.second as Map<String, Any?>,
        fragment.getString(R.string.text_subcategory),
        SearchFilterType.SUBCATEGORY
      )

      // Shares the subcategory title but passes its own type through to the sheet.
      SearchFilterType.ADDITIONAL_SUBCATEGORY -> SearchFilterDialog.showFilterSheet(
        fragment,
        filterTypeToFilterItem.second as Map<String, Any?>,
        fragment.getString(R.string.text_subcategory),
        SearchFilterType.ADDITIONAL_SUBCATEGORY
      )

      SearchFilterType.GENDER -> SearchFilterDialog.showFilterSheet(
        fragment,
        filterTypeToFilterItem.second as Map<String, Any?>,
        fragment.getString(R.string.text_gender),
        SearchFilterType.GENDER
      )

      else -> {}
    }
  }
}
