/*
 * Lists the CMS flag display styles with their string type keys.
 */
package app.cms.model

enum class FlagStyle(val type: String) {

    NORMAL("normal"),
    WITH_PRICE("withPrice"),
    SEPARATE_NORMAL("separateNormal"),
    SEPARATE_WITH_PRICE("separateWithPrice");

    companion object
}
