package com.quamenix.data.uqpay.entity

import app.validation.b_2

/**
 * Each property carries a b_2 annotation whose value is the field's key name; the first key is
 * spelled uqPayUserType even though the property is uqPayUserTYpe.
 */
data class PayInformation(
    @field:b_2(value = "uqPayUserType")
    val uqPayUserTYpe: String,

    @field:b_2(value = "deviceId")
    val deviceId: String,

    @field:b_2(value = "defaultPaymentMethodCode")
    val defaultPaymentMethodCode: String,

    @field:b_2(value = "defaultPaymentMethod")
    val defaultPaymentMethod: String,

    @field:b_2(value = "paymentMethodId")
    val paymentMethodId: String
)
