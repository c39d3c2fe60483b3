/*
 * Supplies a list of recently viewed product entities on request.
 */
package app.action

interface ItemSource {
    fun getItems(): List<RecentlyViewedProductEntity>
}
