/*
 * Pairs a consent id with its enabled flag; either may be null.
 */
package com.quamenix.data.setting.entity

data class Consent(
    val consentId: String?,
    val isEnabled: Boolean?
)
