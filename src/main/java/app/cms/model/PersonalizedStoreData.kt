/*
 * Block data for the selected store, with gaCategory defaulting to an empty string.
 */
package app.cms.model

import app.cms.block.BlockData

data class PersonalizedStoreData(
    val selectedStoreName: String? = null,
    val selectedStoreId: String? = null,
    val gaCategory: String = ""
) : BlockData()
