package app.favorites

/**
 * One colour of a product in the favourites sheet, with the sizes (or variations) it comes in;
 * each size carries its own favourite flag.
 */
data class ListItem(
    val colorItem: FavoriteColorItem,
    val sizeItems: List<FavoriteSizeAndPldItem>,
    /** The colour's thumbnail, as the colour row binding shows it. */
    @JvmField val imageUrl: String? = null
) {
    /** The colour, under the name the colour row binding reads it by. */
    @JvmField val colorInfo: FavoriteColorItem = colorItem
}
