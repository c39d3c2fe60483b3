/*
 * Search kinds, each carrying the integer code used to store it.
 */
package com.quamenix.data.history.entity

enum class SearchType(val value: Int) {
    KEYWORD(0),
    CATEGORY(1),
    FEATURE(2),
    NEWCATEGORY(3);

    companion object {
        /**
         * Unknown codes fall back to KEYWORD, so 9 yields KEYWORD.
         */
        fun getByValue(value: Int) = when (value) {
            CATEGORY.value -> CATEGORY
            FEATURE.value -> FEATURE
            NEWCATEGORY.value -> NEWCATEGORY
            else -> KEYWORD
        }
    }
}
