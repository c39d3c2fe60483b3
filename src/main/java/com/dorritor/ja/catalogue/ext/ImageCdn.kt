/*
 * Pairs each image host authority with its width and format query-parameter names.
 */
package com.dorritor.ja.catalogue.ext

internal enum class ImageCdn(val authority: String, val width: String, val format: String) {
    SCENE7("shop.scene7.example", "wid", "fmt"),
    AKAMAI("image.shop.example", "width", "imformat"),
}
