/*
 * Base suggestion type, Serializable for Java serialization, with nullable text and list fields.
 */
package app.search2

import java.io.Serializable

open class SearchSuggestion(val suggestionId: Int, val title:String?, val subtitle:String?, val categoryIds: List<Int>?, val keywords: List<String>?): Serializable {
}
