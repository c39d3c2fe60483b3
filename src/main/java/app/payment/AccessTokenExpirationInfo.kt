/*
 * Gson model of an access token's expiry details: an integer effective time, plus processing and
 * expiry timestamps kept as unparsed strings. All three fields are nullable and mutable. Equality,
 * hashing and printing cover every field.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class AccessTokenExpirationInfo {

    @SerializedName("effectiveTime")
    var effectiveTime: Int? = null

    @SerializedName("processingDateTime")
    var processingDateTime: String? = null

    @SerializedName("expiryDateTime")
    var expiryDateTime: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenExpirationInfo) return false

        if (effectiveTime != other.effectiveTime) return false
        if (processingDateTime != other.processingDateTime) return false
        if (expiryDateTime != other.expiryDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with all fields null hashes to 0.
        var result = effectiveTime?.hashCode() ?: 0
        result = 31 * result + (processingDateTime?.hashCode() ?: 0)
        result = 31 * result + (expiryDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // effectiveTime is printed under the label status, so logs show the effective time under
        // that name.
        return "AccessTokenExpirationInfo(status=$effectiveTime, processingDateTime=$processingDateTime, expiryDateTime=$expiryDateTime)"
    }


}
