/*
 * Pairs a rebate threshold with a price-with-rebate, both held as floats.
 */
package app.product.model

data class ProductAlterationRebateInfo2(
        val rebateThreshold: Float,
        val priceWithRebate: Float
)
