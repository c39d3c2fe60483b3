/*
 * Block that wraps a nullable CmsSpaces value.
 */
package app.cms.model

import app.cms.block.BlockData
import com.quamenix.data.cms.entity.CmsSpaces

class SpacesData(
    val spaces: CmsSpaces?
) : BlockData()
