/*
 * Display-level delivery categories that getDeliveryType maps order method types into.
 */
package app.order.display

enum class DeliveryType {
  SHIP, PICKUP, SHIP_US
}
