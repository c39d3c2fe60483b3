/*
 * Gson-mapped money breakdown of an order: a product count plus one OrderSummaryEntry per line,
 * such as coupon, shipping, tax, payment methods and balance, each read from its JSON key.
 */
package com.quamenix.data.basket.entity
import com.google.gson.annotations.SerializedName


/**
 * Only subtotal, tax and total are typed non-null. Every other entry is nullable, so callers must
 * handle those lines being absent.
 */
data class OrderSummary(
    @SerializedName("productsCount")
    val productsCount: Int,

    @SerializedName("coupon")
    val coupon: OrderSummaryEntry?,

    @SerializedName("gift")
    val gift: OrderSummaryEntry?,

    @SerializedName("alteration")
    val alteration: OrderSummaryEntry?,

    @SerializedName("employeeDiscount")
    val employeeDiscount: OrderSummaryEntry?,

    @SerializedName("itemsSubtotal")
    val itemsSubtotal: OrderSummaryEntry?,

    @SerializedName("shipping")
    val shipping: OrderSummaryEntry?,

    @SerializedName("subtotal")
    val subtotal: OrderSummaryEntry,

    @SerializedName("tax")
    val tax: OrderSummaryEntry,

    @SerializedName("paymentFee")
    val paymentFee: OrderSummaryEntry?,

    @SerializedName("total")
    val total: OrderSummaryEntry,

    @SerializedName("untilFreeShipping")
    val untilFreeShipping: OrderSummaryEntry?,

    @SerializedName("giftcard")
    val giftcard: OrderSummaryEntry?,

    @SerializedName("creditCard")
    val creditCard: OrderSummaryEntry?,

    @SerializedName("paypay")
    val paypay: OrderSummaryEntry?,

    @SerializedName("uqpay")
    val uqpay: OrderSummaryEntry?,

    @SerializedName("balance")
    val balance: OrderSummaryEntry?
)
