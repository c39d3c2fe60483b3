/*
 * Pairs each delivery location with the string kept in apiVal.
 */
package app.orderstatus

enum class DeliveryLocation(val apiVal: String){
    /**
     * Its apiVal drops the underscore, so name and apiVal differ here.
     */
    FRONT_DOOR("FRONTDOOR"),
    DELIVERY_BOX("DELIVERY_BOX"),
    BICYCLE_BASKET("BICYCLE_BASKET"),
    METER_BOX("METER_BOX"),
    GARAGE("GARAGE"),
    STORAGE("STORAGE"),
    RECEPTION("RECEPTION"),
    UNDEFINED("");

    companion object
}
