package app.productlist

import app.productlist.model.BlockData

/**
 * Block holding the total item count of a product list.
 */
data class SortData(val totalCount: Int) : BlockData()
