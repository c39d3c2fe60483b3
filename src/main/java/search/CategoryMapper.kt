/*
 * Unwraps the category menu from its pair with a search term.
 */
package search

import app.menu.CategoryMenu

object CategoryMapper : (Pair<String, CategoryMenu>) -> CategoryMenu {

    override operator fun invoke(p1: Pair<String, CategoryMenu>): CategoryMenu = p1.second
}
