/*
 * Groups a device's delivery segments, its hash and a consent-migration flag.
 */
package com.quamenix.data.setting.entity

data class DeviceSettings(
    val deliverySegments: List<DeliverySegment>,
    val deviceHash: String,
    val shouldMigrateConsentSettings: Boolean
)
