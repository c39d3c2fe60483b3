package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All identifiers, businessStatus and both flags are non-null; only the two comment strings may be
 * absent, so code reading them must handle null.
 */
data class SearchRecommendedStore(

    @field:JsonFieldName("storeId")
    val storeId: String,

    @field:JsonFieldName("storeName")
    val storeName: String,

    @field:JsonFieldName("g1ImsStoreId6")
    val g1ImsStoreId6: String,

    @field:JsonFieldName("businessStatus")
    val businessStatus: String,

    @field:JsonFieldName("orderAndPickFlag")
    val orderAndPickFlag: Boolean,

    @field:JsonFieldName("businessStatusComment")
    val businessStatusComment: String?,

    @field:JsonFieldName("irregularOpenTimeComment")
    val irregularOpenTimeComment: String?,

    @field:JsonFieldName("isAlsoRecommendedStore")
    val isAlsoRecommendedStore: Boolean

)
