/*
 * Row model for one wishlist product variant, built by WishlistListUpdater. equals and hashCode
 * cover all seven constructor values but neither ObservableBoolean, so two items that differ only
 * in selection or wishlist state compare equal and hash alike.
 */
package app.wishlist

import androidx.databinding.ObservableBoolean
import app.catalogue.CollectionProductIds as ItemRequest

class FavoriteProductItem(val colorChip: String,
                          val colorText: String,
                          val size: String,
                          val pld: String,
                          val genderName: String,
                          val collectionProductIds: ItemRequest,
                          val isRepresentative: Boolean) {
    /**
     * Mutable UI state for the row. Both flags start false and are left out of equals, hashCode
     * and toString.
     */
    val selectedState = ObservableBoolean(false)
    val wishlistState = ObservableBoolean(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteProductItem) return false

        if (colorChip != other.colorChip) return false
        if (colorText != other.colorText) return false
        if (size != other.size) return false
        if (pld != other.pld) return false
        if (genderName != other.genderName) return false
        if (collectionProductIds != other.collectionProductIds) return false
        return isRepresentative == other.isRepresentative
    }

    override fun hashCode(): Int {
        var result = colorChip.hashCode()
        result = 31 * result + colorText.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + pld.hashCode()
        result = 31 * result + genderName.hashCode()
        result = 31 * result + collectionProductIds.hashCode()
        // Each step multiplies the running result by 31 before adding the next field, so swapping
        // values between fields usually changes the hash. For example, colorChip "a" with
        // colorText "b" hashes differently from the reverse. The boolean adds 1 or 0.
        result = 31 * result + (if (isRepresentative) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The printed name is FavoriteProductItemForActionMenu, not the class name.
        return "FavoriteProductItemForActionMenu(colorChip=$colorChip, colorText=$colorText, size=$size, pld=$pld, genderName=$genderName, collectionProductIds=$collectionProductIds, isRepresentative=$isRepresentative)"
    }
}
