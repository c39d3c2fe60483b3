package com.quamenix.data.basket.entity

import app.validation.b_2

/**
 * Both fields are nullable, so an entry can exist without a price or label.
 */
data class OrderSummaryEntry(
    @b_2("price")
    val price: Price?,

    @b_2("label")
    val label: String?
)
