/*
 * Lists the two banner margin options, each paired with its string key.
 */
package app.cms.model

enum class BannerMargin(val margins: String) {
    WITH_MARGIN("withMargin"),
    NO_MARGIN("noMargin");

    companion object
}
