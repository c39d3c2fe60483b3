/*
 * Pairs three delivery segments with fixed ids that don't follow declaration order.
 */
package app.model.home

enum class DeliverySegment2(val deliverySegmentId: Int) {

    MESSAGE(2),

    NEWS(1),

    ORDER_STATUS(4)
}
