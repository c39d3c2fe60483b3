/*
 * Each measurement unit carries the lowercase string sent in style-hint requests.
 */
package com.quamenix.data.product.entity

enum class StyleHintUnit(val apiRequestVal: String) {
    CM("cm"), INCH("inch")
}
