/*
 * Plain holder pairing a cart number and product count with a token.
 */
package com.quamenix.data.preferences.entity

class Cart(
    val cartNumber: Int,
    val productsInCart: Int,
    val cartToken: String
)
