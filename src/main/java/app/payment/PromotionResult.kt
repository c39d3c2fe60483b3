package app.payment

import com.google.gson.annotations.SerializedName

class PromotionResult {

    /**
     * Serialized under "id", not under "promotionId".
     */
    @SerializedName("id")
    var promotionId: String? = null

    @SerializedName("image")
    var image: PromotionImage? = null

    /** The promotion the coupon was issued under; not read from the server, the wallet manager sets it. */
    @Transient
    var promotion: PayPromotion? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionResult) return false

        if (promotionId != other.promotionId) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // A null promotionId or image hashes as 0, matching equals.
        var result = promotionId?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotionResult(id=$promotionId, image=$image)"
    }


}
