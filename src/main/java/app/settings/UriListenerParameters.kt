/*
 * Holds the six query filters of a catalogue link, each nullable, so a link without a filter
 * leaves it null. Four of them are given again under the names the product list route takes;
 * colorCodes and priceRange keep their single name.
 */
package app.settings

/**
 * The product list filters that a catalogue link carries in its query (path, colorCodes,
 * sizeCodes, sort, flagCodes, priceRanges), handed on to the Flutter product list route.
 */
data class UriListenerParameters(
    val userPath: String?,
    val colorCodes: String?,
    val sizeCode: String?,
    val sortStatus: Int?,
    val flagCode: String?,
    val priceRange: String?
) {
    /** The same values under the route's parameter names. */
    val keyword: String? get() = userPath
    val sizeCodes: String? get() = sizeCode
    val sort: Int? get() = sortStatus
    val flagCodes: String? get() = flagCode
}
