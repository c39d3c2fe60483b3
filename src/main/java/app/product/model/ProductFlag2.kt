/*
 * Holds one product flag; omitted type and description become empty, representative true,
 * nameWording null.
 */
package app.product.model

import com.quamenix.data.product.entity.ProductFlags

data class ProductFlag2(
    val id: Int,
    val code: String?,
    val name: String?,
    val type: String? = "",
    val flagColor: Int,
    val description: String? = "",
    val representative: Boolean = true,
    val nameWording: ProductFlags.NameWording? = null
) {
    /**
     * Labelled ProductFlag rather than the class name.
     */
    override fun toString(): String =
        "ProductFlag(id=$id, code=$code, name=$name, type=$type, flagColor=$flagColor, " +
            "description=$description, representative=$representative, nameWording=$nameWording)"
}
