package app.favorites

/**
 * One colour of a product in the favourites sheet, with the sizes (or variations) it comes in;
 * each size carries its own favourite flag.
 */
data class ListItem(
    val colorItem: FavoriteColorItem,
    val sizeItems: List<FavoriteSizeAndPldItem>
)
