/*
 * Three preset widths, each holding its integer width: 1000, 700 and 500.
 */
package com.dorritor.ja.catalogue.ext

enum class ImageWidth(val width: Int) {
    BIG(1000),
    MIDDLE(700),
    SMALL(500);
}
