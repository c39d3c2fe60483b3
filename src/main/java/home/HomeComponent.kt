package home

import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import operators.NavigationState
import storeselection.StoreSelection

/**
 * Source of the home feed state and the search settings.
 */
interface HomeComponent : ViewStateSource {
  fun getHomeFeed(): NavigationState<RemoteConfigBusinessModel>
  fun getSearchSettings(): StoreSelection
}
