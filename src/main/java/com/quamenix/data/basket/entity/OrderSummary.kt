package com.quamenix.data.basket.entity

import app.validation.b_2

/**
 * Only subtotal, tax and total are non-null, so every summary carries them. Each other entry, from
 * coupon and shipping to the payment methods and balance, may be absent and must be null-checked
 * before display.
 */
data class OrderSummary(
    @b_2("productsCount")
    val productsCount: Int,

    @b_2("coupon")
    val coupon: OrderSummaryEntry?,

    @b_2("gift")
    val gift: OrderSummaryEntry?,

    @b_2("alteration")
    val alteration: OrderSummaryEntry?,

    @b_2("employeeDiscount")
    val employeeDiscount: OrderSummaryEntry?,

    @b_2("itemsSubtotal")
    val itemsSubtotal: OrderSummaryEntry?,

    @b_2("shipping")
    val shipping: OrderSummaryEntry?,

    @b_2("subtotal")
    val subtotal: OrderSummaryEntry,

    @b_2("tax")
    val tax: OrderSummaryEntry,

    @b_2("paymentFee")
    val paymentFee: OrderSummaryEntry?,

    @b_2("total")
    val total: OrderSummaryEntry,

    @b_2("untilFreeShipping")
    val untilFreeShipping: OrderSummaryEntry?,

    @b_2("giftcard")
    val giftcard: OrderSummaryEntry?,

    @b_2("creditCard")
    val creditCard: OrderSummaryEntry?,

    @b_2("paypay")
    val paypay: OrderSummaryEntry?,

    @b_2("uqpay")
    val uqpay: OrderSummaryEntry?,

    @b_2("balance")
    val balance: OrderSummaryEntry?
)
