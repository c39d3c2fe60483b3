/*
 * Mirrors each search flag value it receives into the view model's toggleEnabled field.
 */
package app.storelist.ui

internal class FilterToggleUpdater(private val viewModel: StoreListFilterViewModel) : (Boolean) -> Unit {
    override fun invoke(searchFlagEnabled: Boolean) {
        viewModel.toggleEnabled.set(searchFlagEnabled)
    }
}
