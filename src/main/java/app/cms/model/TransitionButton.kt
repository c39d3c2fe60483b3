/*
 * Block that holds a button label, which may be null.
 */
package app.cms.model

import app.cms.block.BlockData

data class TransitionButton(
    val label: String?
) : BlockData()
