/*
 * Horizontal banner list with items, destinations and optional autoplay; adapter and
 * isAttachedToWindow are vars, so changing them changes equality and hash.
 */
package app.cms.model

import com.xwray.groupie.GroupAdapter
import android.graphics.drawable.Drawable

data class MediaBannerHorizontalListData(
    val listItems: ArrayList<MediaBannerData>,
    val destinations: ArrayList<NavigationData>,
    val autoPlay: AutoPlay? = null,
    var adapter: GroupAdapter<*>? = null,
    val target: com.bumptech.glide.request.target.CustomTarget<Drawable>? = null,
    var isAttachedToWindow: Boolean = false
) : CmsBanner()
