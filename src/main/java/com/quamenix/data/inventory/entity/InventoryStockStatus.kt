/*
 * Stock states: Gson matches JSON values "1" to "6" by their SerializedName, and rawValue carries
 * the same number for storage and lookup.
 */
package com.quamenix.data.inventory.entity

import io.objectbox.converter.PropertyConverter
import com.google.gson.annotations.SerializedName

enum class InventoryStockStatus(val rawValue: Int) {
    @SerializedName("1") OUT_OF_STOCK(1),
    @SerializedName("2") LOW_STOCK(2),
    @SerializedName("3") IN_STOCK(3),
    @SerializedName("4") BACK_ORDER_MAY_TRANSIT(4),
    @SerializedName("5") BACK_ORDER_WILL_TRANSIT(5),
    @SerializedName("6") PRE_ORDER(6);

    companion object {
        /**
         * Null or an unmatched value such as 7 yields null, not a default.
         */
        fun getByValue(value: Int?): InventoryStockStatus? {
            if (value == null) return null
            return values().find { it.rawValue == value }
        }
    }

    /**
     * ObjectBox converter passing null through both ways, storing rawValue and reading via
     * getByValue.
     */
    class Converter : PropertyConverter<InventoryStockStatus?, Int?> {
        override fun convertToEntityProperty(databaseValue: Int?): InventoryStockStatus? =
            getByValue(databaseValue)

        override fun convertToDatabaseValue(entityProperty: InventoryStockStatus?): Int? =
            entityProperty?.rawValue
    }
}
