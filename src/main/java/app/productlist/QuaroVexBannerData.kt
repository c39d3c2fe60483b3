package app.productlist

import app.cms.block.BlockData
import app.quarovex.QuaroVexTab

/**
 * Banner block data; every field is nullable, so a missing value must be handled where it is
 * shown.
 */
data class QuaroVexBannerData(
  val promotionalText: String?,
  val promotionalImage: String?,
  val brandLogo: String?,
  val backgroundColor: String?,
  val startTime: Long?,
  val endTime: Long?,
  val gaCategory: String?,
  val gaLabel: String?,
  val destination: QuaroVexTab?,
  val link: String?
) : BlockData()
