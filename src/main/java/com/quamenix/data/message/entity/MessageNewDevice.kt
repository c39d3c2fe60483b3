package com.quamenix.data.message.entity

import b.h.f.y.b_2

/**
 * deviceHash and deviceName are required, while deviceToken may be null, so the object can be
 * built without a token.
 */
data class MessageNewDevice(
    @b_2("deviceHash") val deviceHash: String,
    @b_2("deviceName") val deviceName: String,
    @b_2("deviceToken") val deviceToken: String?
)
