/*
 * Immutable Gson model of a stored credit card: a designated code, a masked card number, an expiry
 * date, a holder name and an authentication flag, each nullable. Equality and hashing cover all
 * five fields, so two records with the same code but a different expiry or flag are unequal.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * All fields but the designated code are private, so outside code sees the others only through
 * equals, hashCode and toString.
 */
class PaymentCreditCardInformation(
	@SerializedName("storecardDesignatedCode")
	val storecardDesignatedCode: String?,

	@SerializedName("maskedCreditCardNo")
	private val maskedCreditCardNo: String?,

	@SerializedName("creditCardExpiryDate")
	private val creditCardExpiryDate: String?,

	@SerializedName("creditCardHolder")
	private val creditCardHolder: String?,

	@SerializedName("isAuthenticated")
	private val isAuthenticated: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCreditCardInformation) return false

        if (storecardDesignatedCode != other.storecardDesignatedCode) return false
        if (maskedCreditCardNo != other.maskedCreditCardNo) return false
        if (creditCardExpiryDate != other.creditCardExpiryDate) return false
        if (creditCardHolder != other.creditCardHolder) return false
        // isAuthenticated is a nullable Boolean, so null, true and false are three distinct states
        // here.
        if (isAuthenticated != other.isAuthenticated) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. A Boolean true hashes to 1231 and false to 1237, so the flag by
        // itself changes the hash.
        var result = storecardDesignatedCode?.hashCode() ?: 0
        result = 31 * result + (maskedCreditCardNo?.hashCode() ?: 0)
        result = 31 * result + (creditCardExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (creditCardHolder?.hashCode() ?: 0)
        result = 31 * result + (isAuthenticated?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentCreditCardInformation(storecardDesignatedCode=$storecardDesignatedCode, maskedCreditCardNo=$maskedCreditCardNo, creditCardExpiryDate=$creditCardExpiryDate, creditCardHolder=$creditCardHolder, isAuthenticated=$isAuthenticated)"
    }

}
