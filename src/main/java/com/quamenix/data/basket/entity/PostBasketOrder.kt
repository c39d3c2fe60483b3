package com.quamenix.data.basket.entity

import app.validation.b_2

/**
 * Both type and price may be null; callers must handle either missing.
 */
data class PostBasketOrder(
        @b_2("type")
        val type: BasketOrderType?,
        @b_2("price")
        val price: PostBasketPriceSummary?)
