/*
 * Immutable Gson model of registered payment accounts, grouped into bank accounts, credit cards
 * and dPay accounts. Each list is null when its key is absent from the JSON. Under equals a null
 * list differs from an empty one.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class AccountResult2(
	@SerializedName("bankAccounts")
	val bankAccounts: List<BankAccount>?,
	@SerializedName("creditCards")
	val creditCards: List<CreditCard>?,
	@SerializedName("dPay")
	val dPay: List<DPayAccount>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountResult2) return false

        if (bankAccounts != other.bankAccounts) return false
        if (creditCards != other.creditCards) return false
        if (dPay != other.dPay) return false

        return true
    }

    override fun hashCode(): Int {
        // Lists hash by their elements, so a null list gives 0 but an empty list gives 1, and
        // equal contents give equal hashes.
        var result = bankAccounts?.hashCode() ?: 0
        result = 31 * result + (creditCards?.hashCode() ?: 0)
        result = 31 * result + (dPay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountResult(bankAccounts=$bankAccounts, creditCards=$creditCards, dPay=$dPay)"
    }

}
