/*
 * Has one value, Other, so every list reports that source.
 */
package productlist

/** Where a product list was opened from, for its tracking. */
enum class ProductListSource {
    Other
}
