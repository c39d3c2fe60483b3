/*
 * Converts a CMS membership banner into a one-entry map from the banner's type to its contents.
 */
package app.home2

import app.response.Converter
import app.storelist.model.MemberBannerBusinessModel
import com.quamenix.data.cms.entity.CmsMembershipBanner

/** The membership banner as the home screen shows it: its contents under the banner's type. */
class MembershipBannerMapper : Converter<MemberBannerBusinessModel, CmsMembershipBanner> {
    /**
     * Each body item keeps only its link and image URLs. A null type falls back to the empty
     * string through orEmpty.
     */
    override fun convert(from: CmsMembershipBanner): MemberBannerBusinessModel =
        MemberBannerBusinessModel(
            mapOf(from.properties.type.orEmpty() to from.body.map { MemberBannerBusinessModel.Content(it.linkUrl, it.imageUrl) })
        )
}
