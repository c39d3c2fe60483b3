/*
 * Describes one recommended store from search JSON, with its ids, name, business status and two
 * flags, mapped by Gson from the serialized key names.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the two comment strings are declared nullable; the two Boolean flags read as false when
 * Gson finds no value for them.
 */
data class SearchRecommendedStore(

    @field:SerializedName("storeId")
    val storeId: String,

    @field:SerializedName("storeName")
    val storeName: String,

    @field:SerializedName("g1ImsStoreId6")
    val g1ImsStoreId6: String,

    @field:SerializedName("businessStatus")
    val businessStatus: String,

    @field:SerializedName("orderAndPickFlag")
    val orderAndPickFlag: Boolean,

    @field:SerializedName("businessStatusComment")
    val businessStatusComment: String?,

    @field:SerializedName("irregularOpenTimeComment")
    val irregularOpenTimeComment: String?,

    @field:SerializedName("isAlsoRecommendedStore")
    val isAlsoRecommendedStore: Boolean

)
