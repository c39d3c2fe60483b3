/*
 * Mutable Gson model of a bank offered for payment: its type, code, display name, variant and a
 * regulation URL. Every field is nullable and starts null. Equality, hashing and printing cover
 * all five fields.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class Bank {

    @SerializedName("bankType")
    var bankType: BankType? = null

    @SerializedName("bankCode")
    var bankCode: String? = null

    @SerializedName("bankName")
    var bankName: String? = null

    @SerializedName("variant")
    var variant: String? = null

    /**
     * Gson matches the key "regulationURL" only through this annotation, so the property can be
     * renamed but the key string cannot.
     */
    @SerializedName("regulationURL")
    var regulationUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bank) return false

        if (bankType != other.bankType) return false
        if (bankCode != other.bankCode) return false
        if (bankName != other.bankName) return false
        if (variant != other.variant) return false
        if (regulationUrl != other.regulationUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // bankType is hashed with BankType's own hashCode, and null counts as 0.
        var result = bankType?.hashCode() ?: 0
        result = 31 * result + (bankCode?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        result = 31 * result + (regulationUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The regulation URL prints under the label termsUrl.
        return "Bank(bankType=$bankType, bankCode=$bankCode, bankName=$bankName, variant=$variant, termsUrl=$regulationUrl)"
    }


}
