/*
 * Holds one coupon as an ObjectBox entity whose annotated fields are filled from server JSON by
 * Gson. mergeWith combines a freshly fetched coupon with the previously stored one. It carries
 * over the stored row and the personal state while taking the coupon content from the new data.
 */
package com.quamenix.data.coupon.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import com.google.gson.annotations.SerializedName

/**
 * Only the SerializedName fields map from the server response; read, used, isSynced and memberCouponId are
 * filled in when coupons are assembled.
 */
@Entity
data class CouponItem(
    @Id var rowId: Long = 0,

    @SerializedName("activeTime") val activeTime: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val couponId: String? = null,
    @SerializedName("commentAvailableStores") val commentAvailableStores: String? = null,
    @SerializedName("commentCaution") val commentCaution: String? = null,
    @SerializedName("commentDetailedDescription") val commentDetailedDescription: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("endTime") val endTime: Long? = null,
    @SerializedName("environments") val environments: List<CouponEnvironment>? = null,
    @SerializedName("image") val image: CouponImageItem? = null,
    @SerializedName("inTest") val inTest: Int? = null,
    @SerializedName("lowestPrice") val lowestPrice: Float? = null,
    @SerializedName("maxUsagePerCustomer") val maxUsagePerCustomer: CouponMaxUsagePerCustomer? = null,

    // Personal Couponのデータ（サーバーレスポンスのマッピングではなく、組み立て時に利用）
    val read: Boolean? = null,
    val used: Boolean? = null,
    val isSynced: Boolean? = null,
    val memberCouponId: String? = null
) {

    /**
     * 新データと旧データをmergeするメソッド
     * @param old 旧データ（nullの場合は自身のデータを利用）
     */
    fun mergeWith(old: CouponItem? = null): CouponItem {
        // The first branch is taken only when infinite is exactly true; false or null gives null
        // from takeIf and falls through to the second branch. That branch keeps this object's
        // used, copies the old read, rowId and isSynced, and prefers the old memberCouponId. With
        // no old, a plain copy is returned.
        return maxUsagePerCustomer?.infinite?.takeIf { it }?.let {
            // 使用回数無制限クーポン（個人としては未使用クーポンに戻す）
            old?.let {
                // Reusing the old rowId makes the result refer to the stored row. used is forced
                // to false so an unlimited coupon always shows as unused.
                copy(
                    rowId = it.rowId,
                    read = it.read,
                    memberCouponId = it.memberCouponId ?: memberCouponId,
                    used = false,
                    isSynced = it.isSynced
                )
            } ?: copy(
                used = false
            )
        } ?: old?.let { copy(read = it.read, memberCouponId = it.memberCouponId ?: memberCouponId, rowId = it.rowId, isSynced = it.isSynced) } ?: copy()
    }
}
