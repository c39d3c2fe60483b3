/*
 * Holds a floating ticker's message, link, close option and analytics category and label, all of
 * them optional. Instances are compared, hashed and printed by all five fields as a group.
 */
package app.cms.model

class MediaBannerFloatingTicker(
    val enableClose: Boolean?,
    val message: String?,
    val linkUrl: String?,
    val analyticsEventCategory: String?,
    val analyticsEventLabel: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaBannerFloatingTicker) return false
        // A missing close flag is not the same as false here, so a ticker with null and one with
        // false are not equal.
        if (enableClose != other.enableClose) return false
        if (message != other.message) return false
        if (linkUrl != other.linkUrl) return false
        if (analyticsEventCategory != other.analyticsEventCategory) return false
        if (analyticsEventLabel != other.analyticsEventLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // enableClose has three states: null adds 0, while true and false use Boolean.hashCode,
        // which gives 1231 and 1237 on the JVM.
        var result = enableClose?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (analyticsEventCategory?.hashCode() ?: 0)
        result = 31 * result + (analyticsEventLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaBannerFloatingTicker(enableClose=$enableClose, " +
                "message=$message, " +
                "linkUrl=$linkUrl, " +
                "analyticsEventCategory=$analyticsEventCategory, " +
                "analyticsEventLabel=$analyticsEventLabel)"
    }
}
