/*
 * Shared stateless BlockData singleton that adds no fields or behaviour.
 */
package app.productlist

import app.cms.block.BlockData

object EmptyFilter : BlockData()
