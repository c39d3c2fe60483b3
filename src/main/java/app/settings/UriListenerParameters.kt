package app.settings

/**
 * The product list filters that a catalogue link carries in its query (path, colorCodes,
 * sizeCodes, sort, flagCodes, priceRanges), handed on to the Flutter product list route.
 */
data class UriListenerParameters(
    val keyword: String?,
    val colorValues: String?,
    val sizeValues: String?,
    val sort: Int?,
    val originValues: String?,
    val priceValues: String?
) {
    /** The same values under the route's parameter names. */
    val colorCodes: String? get() = colorValues
    val sizeCodes: String? get() = sizeValues
    val flagCodes: String? get() = originValues
    val priceRange: String? get() = priceValues
}
