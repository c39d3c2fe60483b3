/*
 * Holds one page of user styles parsed by Gson, where pagination is nullable and userStyles is
 * declared non-null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName
import app.response.PageInfo

data class ProductStyleHintResult(
        @SerializedName("pagination")
        val pagination: PageInfo?,
        @SerializedName("userStyles")
        val userStyles: List<UserStyleItem>)
