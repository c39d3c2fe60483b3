/*
 * Tags a store row as recommended or of unknown origin.
 */
package app.catalogue

/**
 * Where a store row comes from, so the store selection can tell recommended stores from the rest.
 */
enum class DisplayedStoreType {
    UNKNOWN,
    RECOMMEND
}
