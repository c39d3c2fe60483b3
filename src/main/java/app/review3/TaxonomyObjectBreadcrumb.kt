package app.review3

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so absent JSON keys leave it null.
 */
data class TaxonomyObjectBreadcrumb(
        @field:JsonFieldName("level")
        val level: Int? = null,
        @field:JsonFieldName("name")
        val name: String? = null,
        @field:JsonFieldName("locale")
        val locale: String? = null
)
