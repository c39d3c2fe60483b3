package com.quamenix.data.collection.entity

import b.h.f.y.b_2

/**
 * Carries only the l2Id as it goes on the wire; the JSON key must stay "l2Id" to match the
 * annotation.
 */
data class CollectionDeleteProductsId(
    @b_2("l2Id") val l2Id: String
)
