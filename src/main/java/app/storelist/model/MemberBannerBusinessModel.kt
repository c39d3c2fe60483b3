/*
 * Banner entries grouped by a string key, each with optional link and image URLs.
 */
package app.storelist.model

data class MemberBannerBusinessModel(
    val type: Map<String, List<Content>>
) {
    data class Content(
        val linkUrl: String?,
        val imageUrl: String?
    )
}
