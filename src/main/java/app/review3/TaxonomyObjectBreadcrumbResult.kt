/*
 * Gson model holding breadcrumbs under the JSON keys gender, class, category and subcategory. The
 * key class maps to taxonomyClass, and any missing key leaves null.
 */
package app.review3

import com.google.gson.annotations.SerializedName

data class TaxonomyObjectBreadcrumbResult(
        @field:SerializedName("gender")
        val gender: TaxonomyObjectBreadcrumb? = null,
        @field:SerializedName("class")
        val taxonomyClass: TaxonomyObjectBreadcrumb? = null,
        @field:SerializedName("category")
        val category: TaxonomyObjectBreadcrumb? = null,
        @field:SerializedName("subcategory")
        val subcategory: TaxonomyObjectBreadcrumb? = null
)
