/*
 * Six non-null category strings; data-class equality and hashing compare all six.
 */
package com.quamenix.data.product.entity

data class ProductCategoryKey(
        val priority: String,
        val genderKey: String,
        val classKey: String,
        val categoryKey: String,
        val className: String,
        val categoryName: String
)
