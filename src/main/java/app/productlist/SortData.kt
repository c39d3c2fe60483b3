/*
 * BlockData carrying a single total count, with data-class equality and copy.
 */
package app.productlist

import app.cms.block.BlockData

data class SortData(val totalCount: Int) : BlockData()
