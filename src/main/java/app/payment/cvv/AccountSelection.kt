package app.payment.cvv

/**
 * Result of mapping a payment error
 */
enum class AccountSelection(val value: Int) {
    /**
     * When nothing matches error codes
     */
    DEFAULT(0),

    /**
     * Registering payment method is blocked
     */
    PAYMENT_REGISTRATION_BLOCKED(1),

    /**
     * Network Connection Error
     */
    PAYMENT_NETWORK_NOT_AVAILABLE(2),

    /**
     * Payment is not linked to registered customer
     */
    PAYMENT_UNLINKED(3),

    /**
     * Some payment information is missing
     */
    PAYMENT_INFORMATION_MISSING(4),

    /**
     * Coupon already distributed to user
     */
    COUPON_DISTRIBUTION_MAX_PER_CUSTOMER(5),

    /**
     * General Api Error
     */
    OTHER_API_ERROR(Int.MAX_VALUE)
}
