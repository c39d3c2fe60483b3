/*
 * Groups the brand id, product SKU, support type and session id strings.
 */
package app.product.model

data class GarmentSupportBusinessModel(
    val brandId: String,
    val productSku: String,
    val supportType: String,
    val sessionId: String
)
