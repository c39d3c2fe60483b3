package com.quamenix.data.product.entity

import app.validation.b_2

/**
 * Both fields are nullable, so a promotion may carry neither value.
 */
data class ProductKingPromotion constructor(
    @field:b_2("promoId") val promoId: String?,
    @field:b_2("description") val description: String?
)
