/*
 * Keeps payment state in SharedPreferences, with each value under a fixed key: the pay status, SMS
 * authentication counters, deactivation state, uuid and a coupon flag. sharedPreferences is
 * lateinit, so it must be assigned before any getter or save runs, or
 * UninitializedPropertyAccessException is thrown. Writes go either through MediaUtils helpers or
 * through edit().apply(), which updates memory at once and writes to disk in the background. The
 * companion's instance slot starts null.
 */
package payment3

import android.content.SharedPreferences
import app.consent.MediaUtils
import app.domain.ProvisionState
import logging.Logger2

class PaymentLocalStorage {
    lateinit var sharedPreferences: SharedPreferences

    val payStatus: String
        get() {
            val str = sharedPreferences.getString(
                PAY_PAYMENT_STATUS,
                ProvisionState.UNREGISTERED.text
            )
            Logger2.debug(MediaUtils.concat("PaymentLocal:: getPayStatus :", str))
            // The elvis turns the platform's nullable String? into a non-null String, again
            // falling back to the unregistered text.
            return str ?: ProvisionState.UNREGISTERED.text
        }

    /**
     * Getter and setter share one literal key, so a stored count is what the next read returns;
     * before any write the count reads as 5.
     */
    var remainingAuthCount: Int
        get() {
            return this.sharedPreferences.getInt("sms_authentication_remaining_count", 5)
        }
        set(value) = sharedPreferences.edit().putInt("sms_authentication_remaining_count", value).apply()

    /**
     * Reads 0L until a block date has been stored.
     */
    var blockAuthDate: Long
        get() = sharedPreferences.getLong("sms_authentication_block_date", 0L)
        set(value) = sharedPreferences.edit().putLong("sms_authentication_block_date", value).apply()

    fun saveDeactivationState(state: String?) {
        MediaUtils.putStringPref(this.sharedPreferences, PAY_DEACTIVATION_STATE, state)
    }

    fun saveUuid(uuid: String?) {
        MediaUtils.putStringPref(this.sharedPreferences, PAY_PAYMENT_UUID, uuid)
    }

    fun savePayStatus(payStatus: String) {
        MediaUtils.putStringPref(this.sharedPreferences, PAY_PAYMENT_STATUS, payStatus)
    }


    fun saveRegistrationCouponIssued(isCouponIssued: Boolean) {
        MediaUtils.putBooleanPref(
            this.sharedPreferences,
            PAY_REGISTRATION_PROMOTION_COUPON_ISSUED,
            isCouponIssued
        )
    }

    companion object {
        const val PAY_DEACTIVATION_STATE = "deactivation_state"
        const val PAY_PAYMENT_STATUS = "payment_status"
        const val PAY_PAYMENT_UUID = "uuid"
        const val PAY_REGISTRATION_PROMOTION_COUPON_ISSUED = "registration_promotion_coupon_issued"

        @JvmField
        var instance: PaymentLocalStorage? = null
    }
}
