/*
 * A BlockData subtype that declares no fields or members of its own.
 */
package app.cms.model

import app.cms.block.BlockData

class EmptyContentData: BlockData()
