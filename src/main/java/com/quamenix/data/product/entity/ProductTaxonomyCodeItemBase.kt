/*
 * Interface that gives every taxonomy level a shared id and an optional name.
 */
package com.quamenix.data.product.entity

/**
 * The id and name that every taxonomy item (gender, class, category, subcategory) carries.
 */
interface ProductTaxonomyCodeItemBase {
    val id: Int
    val name: String?
}
