/*
 * Header block that carries only a plain title string.
 */
package app.cms.model

import app.cms.block.BlockData

data class HeaderData(
    val title: String
) : BlockData()
