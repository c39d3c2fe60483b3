/*
 * Glue for the single filter screen: type aliases, extension properties exposing the injected
 * navigator, an unchecked cast that adapts the option map for showOptionPicker (a null title
 * becomes empty), and a callback that rebinds the list after the filters are cleared.
 */
package search.filter

import app.navigation.Navigator
import app.search2.SearchFilterType

/** A picker's options as the filter view models hand them on: "selected_position", "all_options", "all_option_ids". */
typealias OptionClick = Map<String, Any?>

/** The single filter screen under the name the store button's handler was written for. */
typealias NestedSearchFilterFragment = SingleFilterFragment

/** The single filter screen's navigator (the DI gives it as its eventTracker). */
val SingleFilterFragment.navigator: Navigator get() = eventTracker

/** The filter dialog's navigator (injected as its sessionStore). */
val SearchFilterDialog.navigator: Navigator get() = sessionStore

/** The store button of the single filter screen opens the store selection. */
internal typealias StoreEventCallback = NavigateHandler

/** A taxonomy label tapped in the single filter screen opens its options. */
typealias TaxonomyChangeCallback = CategoryLabelHandler

/** [SingleFilterFragment.showOptionPicker] under the name the taxonomy label handler calls. */
@Suppress("UNCHECKED_CAST")
fun SingleFilterFragment.showOptionsDialog(options: Map<*, List<Any>>, title: String?, target: SearchFilterType) =
    showOptionPicker(options as Map<String, Any?>, title.orEmpty(), target)

/** The filters were cleared: the single section is bound again, so its cells show no selection. */
class ClearFiltersCallback(private val fragment: SingleFilterFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        // notifyDataSetChanged rebinds every cell from the adapter's current data, so no cell
        // keeps an old selection; with no adapter set, nothing happens.
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
