/*
 * Title block that bundles the title and subtitle text with an optional colour int, a header
 * style, an alignment and margins.
 */
package app.cms.model

import androidx.annotation.ColorInt
import app.cms.block.BlockData

data class TitleData(
    val title: String,
    val subTitle: String,
    @ColorInt val color: Int?,
    val headerType: HeaderStyle,
    val alignment: HorizontalAlignment,
    val margins: BannerMargin
) : BlockData()
