package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response carrying any subset of these JSON keys still maps;
 * countriesOfOrigin is the only list.
 */
data class ProductMaterial(

    @field:JsonFieldName("careInstruction")
    val careInstruction: String?,

    @field:JsonFieldName("composition")
    val composition: String?,

    @field:JsonFieldName("sizeInformation")
    val sizeInformation: String?,

    @field:JsonFieldName("washingInformation")
    val washingInformation: String?,

    @field:JsonFieldName("designInformation")
    val designInformation: String?,

    @field:JsonFieldName("extraInformation")
    val extraInformation: String?,

    @field:JsonFieldName("countriesOfOrigin")
    val countriesOfOrigin: List<String>?,

    @field:JsonFieldName("manufacturerInformation")
    val manufacturerInformation: String?,

    @field:JsonFieldName("importerInformation")
    val importerInformation: String?
)
