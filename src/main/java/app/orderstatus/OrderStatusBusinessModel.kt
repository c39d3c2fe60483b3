/*
 * Bundles one result's current orders with optional earlier orders and optional paging info.
 */
package app.orderstatus

import app.response.PageInfo

data class OrderStatusBusinessModel(
    val orders: List<NormalizedOrderStatusData>,
    val previousOrders: List<NormalizedOrderStatusData>?,
    val pagination: PageInfo?,
)
