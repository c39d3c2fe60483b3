/*
 * Declares category lookup for a term, alongside the inherited view-state source.
 */
package search

import app.catalogue.ViewStateSource
import app.menu.CategoryMenu
import io.reactivex.internal.operators.observable.ObservableMap

interface SearchUseCase : ViewStateSource {

    fun searchCategories(searchTerm: String): ObservableMap<Pair<String, CategoryMenu>, CategoryMenu>
}
