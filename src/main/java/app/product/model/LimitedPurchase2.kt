/*
 * Immutable purchase-limit value: the allowed quantity, a plain description, and an optional
 * description kind with its arguments.
 */
package app.product.model

import com.quamenix.data.product.entity.LimitedPurchaseDescriptionKind

data class LimitedPurchase2(
    val quantity: Int,
    val description: String,
    val descriptionKind: LimitedPurchaseDescriptionKind?,
    val descriptionArgs: List<String>
) {
    /**
     * Prints under the name LimitedPurchase, without the 2.
     */
    override fun toString(): String {
        return "LimitedPurchase(quantity=$quantity, description=$description, " +
            "descriptionKind=$descriptionKind, descriptionArgs=$descriptionArgs)"
    }
}
