/*
 * Contract for a view-state source that streams home feed configs and returns the current search
 * store selection.
 */
package home

import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import storeselection.StoreSelection
import io.reactivex.Observable

interface HomeComponent : ViewStateSource {
  fun getHomeFeed(): Observable<RemoteConfigBusinessModel>
  fun getSearchSettings(): StoreSelection
}
