/*
 * A block for a titled link button that carries a disabled flag.
 */
package app.cms.model

import app.cms.block.BlockData

data class LinkButtonData(
    val title: String,
    val disable: Boolean
) : BlockData()
