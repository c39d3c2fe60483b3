/*
 * Models one cart item, a frequently bought product, where every constructor field may be null. A
 * handful of read-only members give the same data under the names that analytics and the cell
 * binding read. Some are fixed: isFlowerProduct is always false and sizeCode is always null.
 * equals, hashCode and toString are written by hand over the thirteen constructor properties only.
 * equals and hashCode must stay in step, or items will misbehave as keys in hash-based
 * collections.
 */
package app.cart.model

import app.product.model.ProductFlag2 as ProductFlag
class CartItem(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val flags: List<ProductFlag>?,
    val discounted: Boolean?,
    val isFavorite: Boolean?,
    val colorChip: List<String>?,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String?
) {
    /** The analytics label of a product click: its l1 id, as the product lists send it. */
    val label: String? get() = l1Id

    /** The frequently bought items carry no product type, so none is known to be a flower product. */
    val isFlowerProduct: Boolean get() = false

    /** The names that the item's cell binding reads: the price group, favourite state, colour chips and variant (l2 id). */
    @JvmField val priceGroup: String? = priceGroupSequence
    /**
     * Each copy is taken once when the item is built. Its source is a val, so the copy always
     * matches it. None of these copies, nor sizeCode, take part in equals, hashCode or toString.
     */
    @JvmField val favorite: Boolean? = isFavorite
    @JvmField val colorChips: List<String>? = colorChip
    @JvmField val variantId: String? = l2Id

    /** The frequently bought items carry no size. */
    @JvmField val sizeCode: String? = null

    /**
     * Every property is compared, so two items with all fields null are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-cut that skips the field-by-field checks.
        if (this === other) return true
        // The is check would also accept a subclass. CartItem is not declared open, so no subclass
        // can exist.
        if (other !is CartItem) return false

        // Strings compare by content, and null equals only null.
        if (name != other.name) return false
        if (mainImageUrl != other.mainImageUrl) return false
        if (currency != other.currency) return false
        // Nullable Float equality uses boxed equals, so NaN equals NaN and 0.0f differs from
        // -0.0f.
        if (price != other.price) return false
        if (productId != other.productId) return false
        // Lists compare by element order, so the same flags or color chips in another order make
        // items unequal.
        if (flags != other.flags) return false
        if (discounted != other.discounted) return false
        if (isFavorite != other.isFavorite) return false
        if (colorChip != other.colorChip) return false
        if (l1Id != other.l1Id) return false
        if (colorCode != other.colorCode) return false
        if (l2Id != other.l2Id) return false
        if (priceGroupSequence != other.priceGroupSequence) return false

        return true
    }

    /**
     * A null property contributes 0; adding or removing a field in equals needs the same change
     * here.
     */
    override fun hashCode(): Int {
        // The fields are folded with the usual multiplier of 31, in the same order as equals. Int
        // overflow simply wraps. For example, with only name set to "a" (hash 97) and every other
        // field null, the result is 97 multiplied by 31 twelve times.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (mainImageUrl?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        // Float.hashCode is built from the float's bits. It agrees with the boxed equals above:
        // NaN always gives the same hash, while 0.0f and -0.0f give different hashes.
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        // A list's hash depends on element order, which matches the ordered list equality.
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + (discounted?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (colorChip?.hashCode() ?: 0)
        result = 31 * result + (l1Id?.hashCode() ?: 0)
        result = 31 * result + (colorCode?.hashCode() ?: 0)
        result = 31 * result + (l2Id?.hashCode() ?: 0)
        result = 31 * result + (priceGroupSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text begins with "Item(" rather than the class name. It shows every constructor
        // field and none of the derived names.
        return "Item(name=$name" +
                ", mainImageUrl=$mainImageUrl" +
                ", currency=$currency, price=$price, productId=$productId" +
                ", flags=$flags, discounted=$discounted, isFavorite=$isFavorite" +
                ", colorChip=$colorChip, l1Id=$l1Id, colorCode=$colorCode" +
                ", l2Id=$l2Id, priceGroupSequence=$priceGroupSequence)"
    }
}
