package com.quamenix.data.uqpay.entity
import com.google.gson.annotations.SerializedName


/**
 * Each property carries a SerializedName annotation whose value is the field's key name; the first key is
 * spelled uqPayUserType even though the property is uqPayUserTYpe.
 */
data class PayInformation(
    @field:SerializedName(value = "uqPayUserType")
    val uqPayUserTYpe: String,

    @field:SerializedName(value = "deviceId")
    val deviceId: String,

    @field:SerializedName(value = "defaultPaymentMethodCode")
    val defaultPaymentMethodCode: String,

    @field:SerializedName(value = "defaultPaymentMethod")
    val defaultPaymentMethod: String,

    @field:SerializedName(value = "paymentMethodId")
    val paymentMethodId: String
)
