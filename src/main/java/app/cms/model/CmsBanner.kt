/*
 * Gives banner blocks such as CmsBannerCollectionData a common abstract base type under BlockData.
 */
package app.cms.model

import app.cms.block.BlockData

abstract class CmsBanner : BlockData()
