/*
 * Wraps home business models keyed by int; absent keys yield an empty model.
 */
package app.cms.model

data class CmsBusinessModelMap(val items: HashMap<Int, HomeBusinessModel>) {

    fun getItem(key: Int) = items[key] ?: HomeBusinessModel(listOf())

}
