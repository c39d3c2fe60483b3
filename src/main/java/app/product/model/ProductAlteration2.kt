/*
 * Groups alteration methods under a group ID, position name, unit and required flag.
 */
package app.product.model

data class ProductAlteration2(
    val groupId: String,
    val positionName: String,
    val unit: String,
    val alterationRequired: Boolean,
    val methods: List<ProductAlterationMethod2>
)
