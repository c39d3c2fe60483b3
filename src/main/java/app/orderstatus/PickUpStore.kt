package app.orderstatus

/**
 * id is a String here, while OrderStatusStoreData uses a Long id, so comparing the two needs a
 * conversion.
 */
data class PickUpStore(val id: String,
                       val name: String,
                       val pickupLocation: String?){
    /** The store's name, as the home screen's pick-up order opener reads it. */
    val pickUpStoreName: String get() = name
}
