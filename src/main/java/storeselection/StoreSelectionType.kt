package storeselection

/**
 * StoreSelectionType.
 */
enum class StoreSelectionType(val rawValue: Int) {

    /**
     * Rawvalue = 0.
     */
    USER_SELECTED(0),

    /**
     * Rawvalue = 1.
     */
    APP_RECOMMENDED(1);

    /**
     * companion object.
     */
    companion object {

        /**
         * Gets the StoreSelectionType by raw value.
         *
         * @param integer type of int.
         * @return StoreSelectionType.
         */
        fun fromRawValue(integer: Int?): StoreSelectionType? = values().firstOrNull {
            // A null raw value never matches, so it yields null, as does an unknown number.
            integer != null && it.rawValue == integer
        }
    }
}
