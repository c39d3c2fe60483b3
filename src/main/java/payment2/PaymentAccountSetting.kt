/*
 * A plain value holder whose equality covers both the device id and the status.
 */
package payment2

/**
 * payStatus may be null when no status is known.
 */
data class PaymentAccountSetting
constructor(val deviceId: String,
            val payStatus: String?)
