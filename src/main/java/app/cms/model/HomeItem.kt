/*
 * Bundles one block's layout data with its navigation targets and two integer ids.
 */
package app.cms.model

import app.cms.block.BlockData

data class HomeItem(
    val layoutData: BlockData,
    val destinations: List<NavigationData>,
    val itemsId: Int,
    val contentId: Int
)
