/*
 * Enum whose Gson names and toString both use the lowercase wire value.
 */
package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName

/**
 * Where a coupon can be used. toString gives the wire value, and of reads it back.
 */
enum class CouponEnvironment(val value: String) {
    @SerializedName("store")
    STORE("store"),

    @SerializedName("online")
    ONLINE("online");

    override fun toString(): String = value

    /**
     * of trims the value and ignores case, so " Online " gives ONLINE, and null gives null.
     */
    companion object {
        /** Null for a value that names no environment. */
        fun of(value: String?): CouponEnvironment? = values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) }
    }
}
