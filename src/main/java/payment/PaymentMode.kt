/*
 * Lists the six states the payment screen can be in, from loading to normal.
 */
package payment

enum class PaymentMode {
    MODE_LOADING, MODE_PAYMENT_FEATURE_DISABLE, MODE_LOGIN, MODE_REGISTER, MODE_ERROR, MODE_NORMAL
}
