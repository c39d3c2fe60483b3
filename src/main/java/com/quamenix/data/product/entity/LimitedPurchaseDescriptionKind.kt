/*
 * Two constants that choose between per-order and per-customer limit wording.
 */
package com.quamenix.data.product.entity

/**
 * Which wording a purchase limit's description takes; the limit applies per order or per customer.
 */
enum class LimitedPurchaseDescriptionKind {
    PER_ORDER,
    PER_CUSTOMER
}
