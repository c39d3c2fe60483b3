/*
 * Serializable, mutable holder of catalogue filter keys: gender, class, category, subcategory,
 * path, colour, size, flag and price range. It has value equality over all eleven fields. equals,
 * hashCode and toString each read the same fields, so adding a field means updating all three.
 */
package app.productlist

import java.io.Serializable

class ProductCatalogL3List : Serializable {
    var genderKey: String? = null
    var classKey: String? = null
    var categoryKey: String? = null
    var categoryId: String? = null
    var subcategoryName: String? = null
    var subcategoryId: String? = null
    var path: String? = null
    var colorCode: String? = null
    var sizeCode: String? = null
    var flagCode: String? = null
    var priceRange: String? = null

    /**
     * Two instances are equal when every field matches, nulls included. The fields are var, so
     * changing one after the object is used as a hash key breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCatalogL3List) return false

        return genderKey == other.genderKey &&
            classKey == other.classKey &&
            categoryKey == other.categoryKey &&
            categoryId == other.categoryId &&
            subcategoryName == other.subcategoryName &&
            subcategoryId == other.subcategoryId &&
            path == other.path &&
            colorCode == other.colorCode &&
            sizeCode == other.sizeCode &&
            flagCode == other.flagCode &&
            priceRange == other.priceRange
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an all-null instance hashes to 0. Each step multiplies the
        // running value by 31 and adds the next field, in the same order equals compares them.
        var result = genderKey.hashCode()
        result = 31 * result + (classKey.hashCode())
        result = 31 * result + (categoryKey.hashCode())
        result = 31 * result + (categoryId.hashCode())
        result = 31 * result + (subcategoryName.hashCode())
        result = 31 * result + (subcategoryId.hashCode())
        result = 31 * result + (path.hashCode())
        result = 31 * result + (colorCode.hashCode())
        result = 31 * result + (sizeCode.hashCode())
        result = 31 * result + (flagCode.hashCode())
        result = 31 * result + (priceRange.hashCode())
        return result
    }

    override fun toString(): String {
        // Fields are printed in declaration order, and null values print as null.
        return "ProductCatalogL3List(genderKey=$genderKey, classKey=$classKey, categoryKey=$categoryKey, categoryId=$categoryId, subcategoryName=$subcategoryName, subcategoryId=$subcategoryId, path=$path, colorCode=$colorCode, sizeCode=$sizeCode, flagCode=$flagCode, priceRange=$priceRange)"
    }
}
