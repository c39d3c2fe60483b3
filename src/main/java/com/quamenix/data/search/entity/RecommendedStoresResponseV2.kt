/*
 * Gson maps a response holding a status string and a result list into this SPABFFResponse, turning
 * each list entry into a RecommendedStore.
 */
package com.quamenix.data.search.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

data class RecommendedStoresResponseV2(

    @SerializedName("status")
    val status: String?,

    @SerializedName("result")
    val result: List<RecommendedStore>

) : SPABFFResponse {
    /**
     * One store entry: only storeId is declared non-null, and the other four fields may be null.
     */
    data class RecommendedStore(
        @SerializedName("storeId")
        val storeId: String,

        @SerializedName("storeName")
        val storeName: String?,

        @SerializedName("g1ImsStoreId6")
        val g1ImsStoreId6: String?,

        @SerializedName("businessStatusShortComment")
        val businessStatusShortComment: String?,

        @SerializedName("irregularOpenTimeShortComment")
        val irregularOpenTimeShortComment: String?
    )
}
