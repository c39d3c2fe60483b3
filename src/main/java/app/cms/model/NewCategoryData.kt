/*
 * Category block whose accordion list defaults to null rather than to an empty list.
 */
package app.cms.model

import app.cms.block.BlockData

data class NewCategoryData(
    val accordionData: List<AccordionData>? = null
) : BlockData()
