/*
 * Pairs a delivery segment id with whether that segment is enabled.
 */
package app.delivery

data class DeliverySegment(
    val deliverySegmentId: Int,
    val isEnabled: Boolean
)
