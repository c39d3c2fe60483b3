/*
 * Carousel block of video or image entries, treated as link images by default, with a mutable
 * adapter, image load target and attached flag.
 */
package app.cms.model

import app.home.banner.HomeTopBannerAdapter

import app.cms.block.BlockData

import android.graphics.drawable.Drawable

data class MediaCarouselData(
    val videoImageDataList: List<VideoImageData>,
    val isLinkImage: Boolean = true,
    var adapter: HomeTopBannerAdapter? = null,
    var target: com.bumptech.glide.request.target.CustomTarget<Drawable>? = null,
    var isAttachedToWindow: Boolean = false
) : BlockData()
