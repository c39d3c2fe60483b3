/*
 * Holds one product tag together with its group, their display names and an optional display flag.
 */
package com.quamenix.data.product.entity.local

data class ProductTagCache(
   val group: String,
   val tag: String,
   val groupName: String,
   val tagName: String,
   val display: Boolean?
)
