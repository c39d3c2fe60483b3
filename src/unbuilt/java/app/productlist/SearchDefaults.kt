package app.productlist

import app.productlist.model.BlockData

/**
 * Block with no data of its own.
 */
object SearchDefaults : BlockData()
