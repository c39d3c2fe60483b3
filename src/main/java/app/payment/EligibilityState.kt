/*
 * Gson matches each incoming string against the entries' SerializedName values to pick one of four
 * states. An unrecognised string deserializes to null.
 */
package app.payment

import com.google.gson.annotations.SerializedName

enum class EligibilityState  {
    /**
     * 利用資格あり
     */
    @SerializedName(VALUE_ELIGIBLE)
    ELIGIBLE,

    /**
     * 利用資格あり（会員登録できていない）
     */
    @SerializedName(VALUE_ELIGIBLE_WITHOUT_UQPAY_MEMBER)
    ELIGIBLE_WITHOUT_UQPAY_MEMBER,

    /**
     * 利用資格なし
     */
    @SerializedName(VALUE_INELIGIBLE)
    INELIGIBLE,

    /**
     * 完全無効化
     */
    @SerializedName(VALUE_DISABLE)
    DISABLE;

    /**
     * Annotation arguments must be compile-time constants, so the entries above can reference
     * these private const vals.
     */
    companion object {
        private const val VALUE_ELIGIBLE = "ELIGIBLE"
        private const val VALUE_ELIGIBLE_WITHOUT_UQPAY_MEMBER = "ELIGIBLE_WITHOUT_UQPAY_MEMBER"
        private const val VALUE_INELIGIBLE = "INELIGIBLE"
        private const val VALUE_DISABLE = "DISABLE"
    }
}
