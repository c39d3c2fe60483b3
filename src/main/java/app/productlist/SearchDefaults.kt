/*
 * A BlockData singleton that adds no content of its own.
 */
package app.productlist

import app.cms.block.BlockData

object SearchDefaults : BlockData()
