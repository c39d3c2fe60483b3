/*
 * Models a share URL with or without a title. Both subclasses pass shareUrl to the base and also
 * override getUrl to return that same property, so either path gives the same result.
 */
package app.catalogue

sealed class ShareUrl(
    private val url: String?
) {
    open fun getUrl(): String? {
        return url
    }

    data class WithTitle(
        val title: String,
        val shareUrl: String?,
    ) : ShareUrl(url = shareUrl) {
        override fun getUrl(): String? {
            return shareUrl
        }
    }

    data class WithoutTitle(
        val shareUrl: String?,
    ) : ShareUrl(url = shareUrl) {
        override fun getUrl(): String? {
            return shareUrl
        }
    }
}
