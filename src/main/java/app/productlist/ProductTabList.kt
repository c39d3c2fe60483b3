/*
 * Describes a set of product tabs: an optional title or title resource, the tab items and the
 * selected tab id. Each Item carries gender, class and category ids and keys plus extra body
 * properties, and it writes its own equality, hashing and string form so that those body
 * properties are covered too. Filters holds optional string filter codes and writes itself to an
 * Android Parcel field by field.
 */
package app.productlist

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

data class ProductTabList(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val items: List<Item>,
    val selectedId: Int? = null,
) : Serializable {
    data class Item(
        val id: Int,
        val tabName: String,
        val genderId: Int? = null,
        val classId: Int? = null,
        val categoryId: Int? = null,
        val category: String? = null,
        val genderKey: String? = null,
        val classKey: String? = null,
        val categoryKey: String? = null,
    ) : Serializable {
        /**
         * These properties are initialised to null and sit outside the constructor, so the
         * generated data-class members would skip them; the overrides below include them.
         */
        val targetKey: String? = null
        val subcategoryId: Int? = null
        val subCategoryName: String? = null
        val filters: Filters? = null

        /** The id under the name the tab pager matches against selectedId. */
        val itemId get() = id

        /**
         * The exact class is compared, so a subclass instance never matches. Every constructor and
         * body property must be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item

            if (id != other.id) return false
            if (tabName != other.tabName) return false
            if (genderId != other.genderId) return false
            if (classId != other.classId) return false
            if (categoryId != other.categoryId) return false
            if (targetKey != other.targetKey) return false
            if (category != other.category) return false
            if (genderKey != other.genderKey) return false
            if (classKey != other.classKey) return false
            if (categoryKey != other.categoryKey) return false
            if (subcategoryId != other.subcategoryId) return false
            if (subCategoryName != other.subCategoryName) return false
            if (filters != other.filters) return false

            return true
        }

        /**
         * This is a 31-multiplier hash in which a null field contributes 0 and nullable Int ids
         * contribute their value directly. A field added to equals must also be added here, so
         * that equal items hash alike.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + tabName.hashCode()
            result = 31 * result + (genderId ?: 0)
            result = 31 * result + (classId ?: 0)
            result = 31 * result + (categoryId ?: 0)
            result = 31 * result + (targetKey?.hashCode() ?: 0)
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (genderKey?.hashCode() ?: 0)
            result = 31 * result + (classKey?.hashCode() ?: 0)
            result = 31 * result + (categoryKey?.hashCode() ?: 0)
            result = 31 * result + (subcategoryId ?: 0)
            result = 31 * result + (subCategoryName?.hashCode() ?: 0)
            result = 31 * result + (filters?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field, body properties included, in one string.
         */
        override fun toString(): String {
            return "Item(id=$id, tabName=$tabName, genderId=$genderId, classId=$classId, categoryId=$categoryId" +
                ", targetKey=$targetKey, category=$category, genderKey=$genderKey, classKey=$classKey" +
                ", categoryKey=$categoryKey, subcategoryId=$subcategoryId, subCategoryName=$subCategoryName" +
                ", filters=$filters)"
        }
    }

    /**
     * Optional filter codes kept as strings so they can travel in a Parcel.
     */
    @Parcelize
    data class Filters(
        var subcategoryId: String? = null,
        var colorCode: String? = null,
        var sizeCode: String? = null,
        var flagCode: String? = null,
        var priceRange: String? = null,
    ) : Parcelable {
        // What the parcelize compiler plugin would generate (the build has no such plugin).
        override fun describeContents(): Int = 0

        /**
         * Writes the five fields in declaration order. createFromParcel must read them in the same
         * order, or values shift between fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(subcategoryId)
            dest.writeString(colorCode)
            dest.writeString(sizeCode)
            dest.writeString(flagCode)
            dest.writeString(priceRange)
        }

        /**
         * The platform looks up this creator through the CREATOR name. It rebuilds Filters
         * positionally from five string reads.
         */
        companion object CREATOR : Parcelable.Creator<Filters> {
            override fun createFromParcel(source: Parcel): Filters = Filters(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
            )

            /**
             * Returns an array of nulls of the requested size for the platform to fill.
             */
            override fun newArray(size: Int): Array<Filters?> = arrayOfNulls(size)
        }
    }
}
