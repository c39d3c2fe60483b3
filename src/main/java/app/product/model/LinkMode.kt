/*
 * Maps each link mode constant to its string value, such as "withLink".
 */
package app.product.model

enum class LinkMode(val value: String) {
    STATIC("static"),
    WITH_LINK("withLink");

    companion object
}
