package com.quamenix.data.search.entity

/**
 * Represents the status of the shop.
 */
enum class BusinessStatus(val value: String) {

    /**
     * Open.
     */
    OPEN("OPEN"),

    /**
     * Suspended.
     */
    SUSPENDED("SUSPENDED"),

    /**
     * Closed.
     */
    DISCONTINUED("DISCONTINUED"),

    /**
     * To be opened.
     */
    COMING_SOON("COMING_SOON"),

    /*
     * Fallback for values that match no other status.
     */
    UNDEFINED("");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unknown value, including an empty string or none,
         * yields UNDEFINED rather than throwing.
         */
        fun fromValue(text: String?): BusinessStatus {
            values().forEach {
                if (it.value == text) {
                    return it
                }
            }
            // Reached only when no constant's value equals text.
            return UNDEFINED
        }
    }
}
