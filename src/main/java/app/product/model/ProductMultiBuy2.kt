/*
 * Holds a multi-buy promotion's id, listing page url and description; toString drops the 2.
 */
package app.product.model

data class ProductMultiBuy2(
    val promoId: String,
    val listPageUrl: String,
    val description: String
) {
    override fun toString(): String =
        "ProductMultiBuy(promoId=$promoId, listPageUrl=$listPageUrl, description=$description)"
}
