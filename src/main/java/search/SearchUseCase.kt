package search

import app.catalogue.ViewStateSource
import app.menu.CategoryMenu
import or.f0_2

interface SearchUseCase : ViewStateSource {

    /**
     * Each menu is paired with the term it was fetched for.
     */
    fun searchCategories(searchTerm: String): f0_2<Pair<String, CategoryMenu>, CategoryMenu>
}
