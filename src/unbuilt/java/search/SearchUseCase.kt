package search

import app.catalogue.ErrorInfo
import app.catalogue.ViewStateSource
import app.menu.CategoryMenu
import or.f0_2

interface SearchUseCase : ViewStateSource<ErrorInfo, Boolean> {

    /**
     * Each menu is paired with the term it was fetched for.
     */
    fun searchCategories(searchTerm: String): f0_2<Pair<String, CategoryMenu>, CategoryMenu>
}
