/*
 * Holds the filter options of one product list as immutable data. The option lists default to
 * empty, so a missing group needs no null check. Only additionalSubCategories, store and
 * inventoryCondition can be null. Each nested type carries one option, and its extra getters
 * expose the same fields under the names the filter cells read. copyWith points the same options
 * at another store and stock condition while keeping every option list.
 */
package app.catalogue.model

import app.settings.CountryCode
import com.dorritor.ja.catalogue.R

/**
 * The filter options that came back with a product list: colours, sizes, price ranges, flags,
 * the taxonomy levels, and the store and stock condition the list was asked for. The search
 * filter cells name the same class ProductAggregations (Color, Price and Store there are Color2,
 * Price2 and Store2 here).
 */
data class ProductAggregations2(
    @JvmField val colors: List<Color2> = emptyList(),
    @JvmField val sizes: List<Size> = emptyList(),
    @JvmField val prices: List<Price2> = emptyList(),
    @JvmField val flags: List<Flag> = emptyList(),
    @JvmField val genders: List<Taxonomy> = emptyList(),
    @JvmField val categories: List<Taxonomy> = emptyList(),
    @JvmField val subCategories: List<Taxonomy> = emptyList(),
    @JvmField val additionalSubCategories: List<Taxonomy>? = null,
    @JvmField val store: Store2? = null,
    @JvmField val inventoryCondition: InventoryCondition? = null
) {

    /** The price options under the name the single price filter reads. */
    val priceRanges: List<Price2> get() = prices

    /** These options for the given store and stock condition. */
    fun copyWith(store: Store2?, inventoryCondition: InventoryCondition?): ProductAggregations2 =
        copy(store = store, inventoryCondition = inventoryCondition)

    /** A colour option; id is its filter code, value the code sent for a colour variant. */
    data class Color2(
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val label: String = name,
        @JvmField val value: String = id,
        @JvmField val hexColor: String? = null,
        @JvmField val textColorHex: String? = null
    ) {
        /** The option as the colour cell rebuilds it from its filter code, colours, name and code. */
        constructor(filterCode: String, textColorHex: String?, colorHex: String?, name: String, code: String) :
            this(filterCode, name, name, code, colorHex, textColorHex)

        // key, filterCode and groupName all return id, and code returns value. The cell
        // constructor sets id from filterCode and value from code, so these getters give back what
        // it was built with.
        val key: String get() = id
        val filterCode: String get() = id
        val colorHex: String? get() = hexColor
        val code: String get() = value
        val groupName: String get() = id
    }

    /** A size option; values are the size codes it stands for. */
    data class Size(
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val code: String = id,
        @JvmField val displayCode: String = code,
        @JvmField val values: List<String> = listOf(code),
        @JvmField val hidden: Boolean = false,
        @JvmField val enabled: Boolean = true
    ) {
        /**
         * label and codes repeat name and values. values defaults to the single code, so a plain
         * size stands only for itself.
         */
        val label: String get() = name
        val codes: List<String> get() = values
    }

    /** A price step; value is its position on the range slider, amount the price itself. */
    data class Price2(
        @JvmField val key: String,
        @JvmField val value: Int,
        @JvmField val amount: Float
    ) {
        val price: Float get() = amount
        /** An upper bound of Float.MAX_VALUE: the range has no limit. */
        val isValid: Boolean get() = amount == Float.MAX_VALUE

        fun format(countryCode: CountryCode?): String {
            // toLong truncates. When converting back gives the same float, the amount is whole and
            // prints without a fraction: 1990.0f gives "1990" and 19.5f gives "19.5".
            // Float.MAX_VALUE saturates at Long.MAX_VALUE, which converts back to a different
            // float, so it prints as 3.4028235E38.
            val whole = amount.toLong()
            return if (whole.toFloat() == amount) whole.toString() else amount.toString()
        }
    }

    /** A product flag such as sale or new; value is the flag code sent back to the search. */
    data class Flag(
        @JvmField val id: String,
        @JvmField val name: String,
        @JvmField val value: String = id
    ) {
        val code: String get() = value
    }

    /** One node of the gender / category / subcategory tree. */
    data class Taxonomy(
        @JvmField val id: Int,
        @JvmField val name: String
    )

    /** The store a list is limited to; EmptyStore when none is chosen. */
    open class Store2(
        @JvmField val storeId: String,
        @JvmField val displayName: String
    ) {
        /**
         * EmptyStore equals any Store2 with the same two field values, because equals ignores the
         * subclass. Only a type check tells the two apart.
         */
        class EmptyStore : Store2("", "")

        val id: String get() = storeId
        val name: String get() = displayName
        val label: String get() = displayName

        /**
         * Compares the two fields rather than the class, so a plain Store2 and an EmptyStore can
         * be equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Store2 && other.storeId == storeId && other.displayName == displayName

        /**
         * Uses the same two fields as equals: storeId "a" (hash 97) and displayName "b" (hash 98)
         * give 97 × 31 + 98 = 3105.
         */
        override fun hashCode(): Int = storeId.hashCode() * 31 + displayName.hashCode()
    }

    /** Where stock is looked for; code is the search's inventoryCondition parameter. */
    enum class InventoryCondition(val code: Int, val labelId: Int) {
        /**
         * code runs 0 to 2 in declaration order.
         */
        STORE_AND_ONLINE(0, R.string.text_search_filter_all_stock),
        ONLINE_ONLY(1, R.string.text_search_filter_online_store_stock),
        STORE_ONLY(2, R.string.text_search_filter_selected_store_stock);

        companion object {
            /**
             * A null or unmatched code gives null; for example, fromCode(3) is null. Unlike
             * StockInfo and StoreSize, there is no fallback entry.
             */
            @JvmStatic
            fun fromCode(code: Int?): InventoryCondition? = values().firstOrNull { it.code == code }
        }
    }

    /** The same three stock conditions under the name the product-list calls use. */
    enum class Availability(val condition: InventoryCondition) {
        /**
         * Each entry wraps the InventoryCondition of the same name, and the ordinals match as
         * well, 0 to 2.
         */
        STORE_AND_ONLINE(InventoryCondition.STORE_AND_ONLINE),
        ONLINE_ONLY(InventoryCondition.ONLINE_ONLY),
        STORE_ONLY(InventoryCondition.STORE_ONLY)
    }
}
