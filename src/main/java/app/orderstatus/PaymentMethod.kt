/*
 * Pairs payment methods with API strings, but PAY_AT_STORE's apiVal is "STORE_PAYMENT", not its
 * name.
 */
package app.orderstatus

enum class PaymentMethod(val apiVal: String) {
    COD("COD"),
    PAY_LATER("PAY_LATER"),
    PAYPAY("PAYPAY"),
    D_PAY("D_PAY"),
    CREDIT_CARD("CREDIT_CARD"),
    PAY_AT_STORE("STORE_PAYMENT"),
    UNDEFINED("");

    companion object {}
}
