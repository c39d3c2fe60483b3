/*
 * Immutable snapshot of payment remote-config values: an optional promotion, a maintenance flag
 * and two feature switches. The two switches can also be read through derived getters that return
 * them unchanged. Equality, hashing and printing cover the four constructor values.
 */
package app.payment

class PayRemoteConfigEntity(
        val payPromotionState: PayPromotion?,
        val payMaintenanceState: Boolean,
        val dPayEnabled: Boolean,
        val storePayCreditCardRegistrationEnabled: Boolean
) {

    /** The flags under the names the payment lists read: d払い offered, credit card registration offered. */
    val active: Boolean get() = dPayEnabled
    val isCreditCardEnabled: Boolean get() = storePayCreditCardRegistrationEnabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayRemoteConfigEntity) return false

        if (payPromotionState != other.payPromotionState) return false
        if (payMaintenanceState != other.payMaintenanceState) return false
        if (dPayEnabled != other.dPayEnabled) return false
        if (storePayCreditCardRegistrationEnabled != other.storePayCreditCardRegistrationEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var i = payPromotionState?.hashCode() ?: 0
        // Booleans count as 1 or 0. For example, no promotion, maintenance off and both switches
        // on gives ((0*31+0)*31+1)*31+1 = 32.
        i = 31 * i + (if (payMaintenanceState) 1 else 0)
        i = 31 * i + (if (dPayEnabled) 1 else 0)
        i = 31 * i + (if (storePayCreditCardRegistrationEnabled) 1 else 0)
        return i
    }

    override fun toString(): String {
        return "PayRemoteConfigEntity(payPromotionState=$payPromotionState, payMaintenanceState=$payMaintenanceState, dPayEnabled=$dPayEnabled, storepayCreditCardRegistrationEnabled=$storePayCreditCardRegistrationEnabled)"
    }


}
