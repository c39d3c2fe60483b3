/*
 * Pairs a currency with a float value, plus optional rebate details.
 */
package app.product.model

data class ProductAlterationPrice2(
        val currency: String,
        val value: Float,
        val rebateInfo: ProductAlterationRebateInfo2?
)
