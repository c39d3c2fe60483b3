/*
 * Wraps one block's layout data as a single product list entry.
 */
package app.productlist

import app.cms.block.BlockData

data class ProductListItem(val layoutData: BlockData)
