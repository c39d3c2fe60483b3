/*
 * Four levels in declaration order, so the ordinal grows with depth.
 */
package app.catalogue

/** The depth of a node in the product taxonomy, from gender down to subcategory. */
enum class Taxonomy {
    GENDER,
    CLASS,
    CATEGORY,
    SUBCATEGORY
}
