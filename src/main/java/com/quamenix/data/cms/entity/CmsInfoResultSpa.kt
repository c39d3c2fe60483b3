package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/**
 * One CMS page as the server returns it: the category path it sits under (empty for a top page)
 * and its body sections. An empty result has neither.
 */
data class CmsInfoResultSpa(
    @SerializedName("categoryPath") val categoryPath: List<CmsInfoCategoryPath> = emptyList(),
    @SerializedName("body") val body: List<CmsInfoBodySpa> = emptyList()
)
