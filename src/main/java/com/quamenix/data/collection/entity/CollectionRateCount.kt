/*
 * Holds counts parsed by Gson from the keys "one" through "five"; any key missing from the JSON
 * leaves its field null.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionRateCount(
    @SerializedName("one")
    val one: Int?,

    @SerializedName("two")
    val two: Int?,

    @SerializedName("three")
    val three: Int?,

    @SerializedName("four")
    val four: Int?,

    @SerializedName("five")
    val five: Int?
)
