package app.review3

import com.google.gson.annotations.SerializedName as JsonFieldName

data class TaxonomyObjectBreadcrumbResult(
        @field:JsonFieldName("gender")
        val gender: TaxonomyObjectBreadcrumb? = null,
        @field:JsonFieldName("class")
        val taxonomyClass: TaxonomyObjectBreadcrumb? = null,
        @field:JsonFieldName("category")
        val category: TaxonomyObjectBreadcrumb? = null,
        @field:JsonFieldName("subcategory")
        val subcategory: TaxonomyObjectBreadcrumb? = null
)
