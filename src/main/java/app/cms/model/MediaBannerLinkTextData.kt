/*
 * Link text banner holding optional home items; the empty constructor passes null.
 */
package app.cms.model

data class MediaBannerLinkTextData(val linkTextListData: List<HomeItem>?) : CmsBanner() {

    constructor() : this(null)


}
