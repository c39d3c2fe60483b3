/*
 * Turns the CMS items from getItem(-1) into one horizontal banner list. Only the first item is
 * checked: if it is already such a list, it is returned and the other items are ignored. Otherwise
 * each supported item becomes a MediaBannerData, and an empty input gives an empty list.
 */
package app.home

import app.cms.model.CmsBusinessModelMap
import app.cms.model.MediaBannerData
import app.cms.model.MediaCarouselData
import app.cms.model.NormalBannerHorizontalListData
import app.cms.model.VideoImageData

internal class BannerItemsMapper(private val viewModel: HomeViewModel2):(CmsBusinessModelMap) -> NormalBannerHorizontalListData {
    override fun invoke(bannerModel: app.cms.model.CmsBusinessModelMap): app.cms.model.NormalBannerHorizontalListData {
        val banner=bannerModel.getItem(-1).items.firstOrNull()
        val bannerList=when(val layout = banner?.layoutData){
            is NormalBannerHorizontalListData ->layout
            else ->{
                // BannerData and MediaCarouselData items use their first destination, so each
                // needs at least one. A carousel with no images gets an empty image URL. Example:
                // [BannerData, MediaBannerData, other] gives two banners.
                bannerModel.getItem(-1).items.mapNotNull {
                    (when{
                        it.layoutData is app.cms.model.BannerData ->MediaBannerData(VideoImageData(""),it.destinations[0])
                        it.layoutData is MediaBannerData-> it.layoutData
                        it.layoutData is MediaCarouselData-> MediaBannerData(VideoImageData(it.layoutData.videoImageDataList.firstOrNull()?.imageUrl?:""),it.destinations[0])
                        else -> null
                    })
                }.let { app.cms.model.NormalBannerHorizontalListData(it) }
            }
        }
        return bannerList
    }


}
