/*
 * Gson envelope with a nullable status and a nullable list of SearchRecommendedStore entries.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchRecommendedStores(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: List<SearchRecommendedStore>?
)
