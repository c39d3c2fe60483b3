/*
 * Wraps the list of HomeItem entries that make up the home model.
 */
package app.cms.model

data class HomeBusinessModel(
    val items: List<HomeItem>
)
