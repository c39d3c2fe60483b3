/*
 * Gson model for one breadcrumb entry; level, name and locale stay null when the JSON lacks them.
 */
package app.review3

import com.google.gson.annotations.SerializedName

data class TaxonomyObjectBreadcrumb(
        @field:SerializedName("level")
        val level: Int? = null,
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("locale")
        val locale: String? = null
)
