/*
 * Maps a product type string to ProductType. Null, or any string other than an exact,
 * case-sensitive match, becomes UNKNOWN, so "Flower" gives UNKNOWN.
 */
package app.catalogue

enum class ProductType(val type: String) {

    FLOWER("flower"),

    UNKNOWN("unknown");

    companion object {

        fun fromType(type: String?): ProductType {
            return when (type) {
                FLOWER.type -> FLOWER
                UNKNOWN.type -> UNKNOWN
                else -> UNKNOWN
            }
        }

        /** [fromType] under the name the favourites mapper calls. */
        fun type(type: String?): ProductType = fromType(type)
    }

}
