/*
 * Subtitle block with its text and an optional colour value.
 */
package app.cms.model

import app.cms.block.BlockData

data class SubTitleData(
    val text: String,
    val color: Int?
) : BlockData()
