/*
 * Pairs a numeric delivery segment id with whether it is enabled.
 */
package com.quamenix.data.setting.entity

data class DeliverySegment(
    val deliverySegmentId: Int,
    val isEnabled: Boolean
)
