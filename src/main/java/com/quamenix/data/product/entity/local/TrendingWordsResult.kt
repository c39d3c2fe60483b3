/*
 * Carries a trending-words response read by Gson, with hand-written equality and hashing over its
 * total and item list.
 */
package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName

class TrendingWordsResult {
    /**
     * Stays null when the JSON has no total key, because Gson leaves fields it does not find at
     * their initial value.
     */
    @SerializedName("total")
    private var total: Int? = null

    @SerializedName("items")
    private var items: ArrayList<ProductLinkItem?> = ArrayList()

    override fun toString(): String {
        return "TrendingWordsResult(total=" + total + ", items=" + items + ')'
    }

    override fun hashCode(): Int {
        // The nullable hashCode() gives 0 for a null total; with an empty list (hash 1) the result
        // is 0 * 31 + 1 = 1.
        var result = total.hashCode()
        result = result * 31 + items.hashCode()
        return result
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrendingWordsResult) return false
        val it = other as TrendingWordsResult
        if (total != it.total) return false
        if (items != it.items) return false
        return true
    }

    /**
     * Returns the backing list itself, so changes made by the caller show up in this object and in
     * its equals and hashCode.
     */
    fun getItems(): ArrayList<ProductLinkItem?> {
        return this.items
    }
}
