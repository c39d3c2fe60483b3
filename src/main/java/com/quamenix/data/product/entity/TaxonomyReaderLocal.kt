/*
 * Declares reading and writing of the whole taxonomy tree, with the write reporting its result as
 * a Boolean.
 */
package com.quamenix.data.product.entity

interface TaxonomyReaderLocal {
    fun readTaxonomyTree(): ProductTaxonomyResult
    fun writeTaxonomyTree(tree: ProductTaxonomyResult): Boolean
}
