/*
 * Describes alteration settings for an L2 entry: groupId, position, a required flag, unit and a
 * list of ProductAlterationMethod choices, all nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class L2Alterations(
    @SerializedName("groupId")
    val groupId: Int?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("methods")
    val methods: List<ProductAlterationMethod>?
)
