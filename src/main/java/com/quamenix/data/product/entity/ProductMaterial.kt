/*
 * Gson-mapped text about a product's care, composition, size, washing, design, origin,
 * manufacturer and importer, each read from the JSON key of the same name.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle an absent or JSON-null value for each one;
 * countriesOfOrigin is the only list.
 */
data class ProductMaterial(

    @field:SerializedName("careInstruction")
    val careInstruction: String?,

    @field:SerializedName("composition")
    val composition: String?,

    @field:SerializedName("sizeInformation")
    val sizeInformation: String?,

    @field:SerializedName("washingInformation")
    val washingInformation: String?,

    @field:SerializedName("designInformation")
    val designInformation: String?,

    @field:SerializedName("extraInformation")
    val extraInformation: String?,

    @field:SerializedName("countriesOfOrigin")
    val countriesOfOrigin: List<String>?,

    @field:SerializedName("manufacturerInformation")
    val manufacturerInformation: String?,

    @field:SerializedName("importerInformation")
    val importerInformation: String?
)
