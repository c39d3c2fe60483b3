package com.quamenix.data.product.entity

/**
 * The product ids of a CMS product collection, as the app's ProductIds holds them.
 */
typealias ProductIds = app.product3.ProductIds
