/*
 * Names why self checkout stopped; DEFAULT covers every case the other four don't.
 */
package qm

/**
 * Why the store's self checkout could not go on: the wallet's status, a needed login, the
 * payment amount, a product's quantity, or anything else.
 */
enum class ErrorReason {
    UQ_PAY_STATUS,
    REQUIRE_LOGIN,
    PAYMENT_AMOUNT,
    PRODUCT_QUANTITY,
    DEFAULT
}
