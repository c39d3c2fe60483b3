/*
 * Mutable Gson model of a payment promotion. It holds two image URLs, a destination URL, two
 * colour strings, start and end times as Longs, and a promotion code. Every field is nullable and
 * starts null, so keys missing from the JSON leave nulls. Equality, hashing and printing cover all
 * eight fields in declaration order, and PromotionResult can hold one of these as a non-serialized
 * reference.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class PayPromotion {

    @SerializedName("registrationImageUrl")
    var registrationImageUrl: String? = null

    @SerializedName("promotionImageUrl")
    var promotionImageUrl: String? = null

    @SerializedName("promotionDestinationUrl")
    var promotionDestinationUrl: String? = null

    @SerializedName("backgroundColor")
    var backgroundColor: String? = null

    /**
     * Colours are kept as the strings received; nothing here parses or checks them.
     */
    @SerializedName("gradationColor")
    var gradationColor: String? = null

    /**
     * The times are raw Long values with no unit fixed by this class, so any code comparing them
     * has to agree on the unit.
     */
    @SerializedName("startTime")
    var startTime: Long? = null

    @SerializedName("endTime")
    var endTime: Long? = null

    @SerializedName("promotionCode")
    var promotionCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayPromotion) return false

        if (registrationImageUrl != other.registrationImageUrl) return false
        if (promotionImageUrl != other.promotionImageUrl) return false
        if (promotionDestinationUrl != other.promotionDestinationUrl) return false
        if (backgroundColor != other.backgroundColor) return false
        if (gradationColor != other.gradationColor) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (promotionCode != other.promotionCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = registrationImageUrl?.hashCode() ?: 0
        result = 31 * result + (promotionImageUrl?.hashCode() ?: 0)
        result = 31 * result + (promotionDestinationUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (gradationColor?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits, so a time of 5 hashes to 5.
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (promotionCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayPromotion(registrationImageUrl=$registrationImageUrl, promotionImageUrl=$promotionImageUrl, promotionDestinationUrl=$promotionDestinationUrl, backgroundColor=$backgroundColor, gradationColor=$gradationColor, startTime=$startTime, endTime=$endTime, promotionCode=$promotionCode)"
    }
}
