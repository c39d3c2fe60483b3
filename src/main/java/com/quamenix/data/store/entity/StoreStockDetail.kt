/*
 * Per-store stock row decoded by Gson, with store identity, opening comments, distance, stock
 * status, a pick-up flag and kids, baby, maternity, women and men flags.
 */
package com.quamenix.data.store.entity

import com.quamenix.data.search.entity.StockStatus
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null instead of
 * failing decoding. Callers must check each one, including the Boolean flags, which can then be
 * neither true nor false.
 */
data class StoreStockDetail(
    @field:SerializedName("g1ImsStoreId6") val g1ImsStoreId6: String?,
    @field:SerializedName("storeName") val storeName: String?,
    @field:SerializedName("businessStatusComment") val businessStatusComment: String?,
    @field:SerializedName("irregularOpenTimeComment") val irregularOpenTimeComment: String?,
    @field:SerializedName("distance") val distance: Double?,
    @field:SerializedName("stockStatus") val stockStatus: StockStatus?,
    @field:SerializedName("orderAndPickFlag") val orderAndPickFlag: Boolean?,
    @field:SerializedName("businessStatus") val businessStatus: String?,
    @field:SerializedName("kidsFlag") val kidsFlag: Boolean?,
    @field:SerializedName("babyFlag") val babyFlag: Boolean?,
    @field:SerializedName("maternityFlag") val maternityFlag: Boolean?,
    @field:SerializedName("womenFlag") val womenFlag: Boolean?,
    @field:SerializedName("menFlag") val menFlag: Boolean?,
    @field:SerializedName("storeTypeCode") val storeTypeCode: Int?
)
