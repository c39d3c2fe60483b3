/*
 * Lists order states with each one's API string, and UNDEFINED carries an empty apiVal. For
 * DELIVERY_COMPLETED and ORDER_CANCEL the apiVal differs from the constant name.
 */
package app.orderstatus

enum class OrderStatus(val apiVal: String) {
    ORDER_ACCEPTANCE("ORDER_ACCEPTANCE"),
    ORDER_CONFIRMATION("ORDER_CONFIRMATION"),

    ORDER_PENDING("ORDER_PENDING"),
    SHIPMENT_ORDER_WAIT("SHIPMENT_ORDER_WAIT"),

    PROVISIONAL_ORDER("PROVISIONAL_ORDER"),
    PROVISIONAL_ORDER_CANCEL("PROVISIONAL_ORDER_CANCEL"),
    SHIPMENT_ORDER("SHIPMENT_ORDER"),
    SHIPMENT_ORDERED("SHIPMENT_ORDERED"),
    SHIPMENT_PENDING("SHIPMENT_PENDING"),
    SHIPMENT_CONFIRMED("SHIPMENT_CONFIRMED"),

    DELIVERY_COMPLETED("DELIVERY_COMPLETE"),

    ORDER_CANCEL("ORDER_CANCELED"),

    UNDEFINED("");

    companion object {}
}
