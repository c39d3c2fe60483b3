/*
 * Maps stock states to integer codes that both Gson and ObjectBox use. The nested converter stores
 * rawValue and reads it back through getByValue, so a stored 7 becomes NOT_AVAILABLE.
 */
package com.quamenix.data.search.entity

import io.objectbox.converter.PropertyConverter
import com.google.gson.annotations.SerializedName

enum class StockStatus(val rawValue: Int) {
    /**
     * Gson writes the value string and accepts it or any alternate on read, so both "1" and
     * "OUT_OF_STOCK" give this constant.
     */
    @SerializedName(value = "1", alternate = ["OUT_OF_STOCK", "STOCK_OUT"])
    OUT_OF_STOCK(1),
    @SerializedName(value = "2", alternate = ["LOW_STOCK"])
    LOW_STOCK(2),
    @SerializedName(value = "3", alternate = ["IN_STOCK"])
    IN_STOCK(3),
    @SerializedName(value = "4", alternate = ["NG_STORE"])
    NG_STORE(4),
    @SerializedName(value = "5", alternate = ["NG_PRODUCT"])
    NG_PRODUCT(5),
    @SerializedName(value = "6", alternate = ["STORE_INVENTORY_NOT_CARRIED"])
    NOT_CARRIED(6),
    @SerializedName(value = "7", alternate = ["STORE_INVENTORY_NOT_AVAILABLE"])
    NOT_AVAILABLE(7),
    /**
     * Only the numeric form is accepted for this state.
     */
    @SerializedName("8")
    ONLINE_LIMITED(8),
    @SerializedName(value = "99", alternate = ["NONE", "ERROR"])
    UNKNOWN(99);

    companion object {
        /**
         * A null or unmatched code, such as 0, yields null rather than UNKNOWN.
         */
        fun getByValue(value: Int?): StockStatus? {
            return value?.let {
                values()
                    .firstOrNull { stockStatus -> stockStatus.rawValue == value }
            }
        }
    }

    class StockStatusConverter : PropertyConverter<StockStatus?, Int?> {
        override fun convertToDatabaseValue(entityProperty: StockStatus?): Int? {
            return entityProperty?.rawValue
        }

        override fun convertToEntityProperty(databaseValue: Int?): StockStatus? {
            return getByValue(databaseValue)
        }
    }
}
