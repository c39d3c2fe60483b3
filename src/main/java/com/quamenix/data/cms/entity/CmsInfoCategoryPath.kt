/*
 * Holds one category name, which Gson reads from the JSON key "name".
 */
package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


data class CmsInfoCategoryPath(
    @SerializedName("name") val name: String
)
