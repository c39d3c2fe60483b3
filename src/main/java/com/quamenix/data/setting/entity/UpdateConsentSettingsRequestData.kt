/*
 * Consent update payload; every field defaults to null when not given.
 */
package com.quamenix.data.setting.entity

data class UpdateConsentSettingsRequestData(
    val consents: List<Consent>? = null,
    val deliverySegments: List<DeliverySegment>? = null,
    val deviceHash: String? = null
)
