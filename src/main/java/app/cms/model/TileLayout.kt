package app.cms.model

enum class TileLayout(val value: String) {

    THREE_COLUMN("threeColumn"),
    THREE_COLUMN_SMALL("threeColumnSmall"),
    FOUR_COLUMN("fourColumn"),
    FOUR_COLUMN_SMALL("fourColumnSmall"),
    WITH_PRODUCT_COLLECTION("withProductCollection"),
    SINGLE_MEDIA("singleMedia"),
    UNDEFINED(""),

    ;

    companion object {
        /**
         * Exact, case-sensitive match; an unknown or empty string maps to UNDEFINED instead of
         * throwing.
         */
        fun fromValue(value: String): TileLayout {
            return TileLayout.values().firstOrNull { it.value == value } ?: UNDEFINED
        }

        /** The CMS layout string as a layout; null counts as empty, so it gives UNDEFINED. */
        fun String?.toTileLayout(): TileLayout = fromValue(orEmpty())
    }
}
