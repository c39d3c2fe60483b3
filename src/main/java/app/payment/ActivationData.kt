/*
 * Describes one payment method to activate: the linked payment type, an optional method id, and
 * one optional detail block each for a credit card, a registered bank account and dPay. Only
 * linkedPaymentType has to be given to the constructor, and the other fields default to null.
 * Equality and hashing cover all five fields in declaration order.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class ActivationData(
        @SerializedName("uqpayLinkedPaymentType")
        val linkedPaymentType: String?,

        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,

        @SerializedName("paymentCreditCardInformation")
        val paymentCreditCardInformation : PaymentCreditCardInformation? = null,

        /* Bank */
        @SerializedName("registeredBankAccountInformation")
        val registeredBankAccountInformation : RegisteredBankAccountInformation? = null,

        @SerializedName("dPayInformation")
        val dPayInformation : DPayInformation? = null
) {
    /**
     * Detail blocks are compared through their own equals, so two instances match only when every
     * block matches under that equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationData) return false

        if (linkedPaymentType != other.linkedPaymentType) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentCreditCardInformation != other.paymentCreditCardInformation) return false
        if (registeredBankAccountInformation != other.registeredBankAccountInformation) return false
        if (dPayInformation != other.dPayInformation) return false

        return true
    }

    /**
     * A null field adds 0. For example, with only linkedPaymentType set to "a", the result is 97 *
     * 31^4 = 89,581,537.
     */
    override fun hashCode(): Int {
        var result = linkedPaymentType?.hashCode() ?: 0
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (paymentCreditCardInformation?.hashCode() ?: 0)
        result = 31 * result + (registeredBankAccountInformation?.hashCode() ?: 0)
        result = 31 * result + (dPayInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The card and bank blocks print under the labels cardInfo and bankAccountInfo, not under
        // their property names.
        return "ActivationData(linkedPaymentType=$linkedPaymentType, paymentMethodId=$paymentMethodId, cardInfo=$paymentCreditCardInformation, bankAccountInfo=$registeredBankAccountInformation, dPayInformation=$dPayInformation)"
    }

}
