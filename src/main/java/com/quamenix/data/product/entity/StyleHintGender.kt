/*
 * Each gender choice carries the string it sends in a style-hint request.
 */
package com.quamenix.data.product.entity

enum class StyleHintGender(val apiRequestVal: String) {
    /**
     * ALL sends an empty string, and KIDS_BABY sends two comma-joined values.
     */
    ALL(""), WOMEN("women"), MEN("men"), KIDS_BABY("kids,baby")
}
