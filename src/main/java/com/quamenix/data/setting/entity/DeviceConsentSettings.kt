/*
 * Lists consents, defaulting to empty, though an explicit null is still allowed.
 */
package com.quamenix.data.setting.entity

data class DeviceConsentSettings(
    val consents: List<Consent>? = listOf()
)
