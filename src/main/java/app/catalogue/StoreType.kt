/*
 * The five shopper groups, declared in the same order as CarryingType.
 */
package app.catalogue

/** A kind of store by what it carries. */
enum class StoreType {
    MEN,
    WOMEN,
    KIDS,
    BABY,
    MATERNITY
}
