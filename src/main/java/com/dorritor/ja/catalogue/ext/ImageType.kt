/*
 * Image kinds that the loading extensions pass to loadImageInto along with the URL or id.
 */
package com.dorritor.ja.catalogue.ext

enum class ImageType {
    THUMBNAIL, THUMBNAIL_SMALL, MAIN, PRODUCT_LIST_CHIP, PRODUCT_DETAIL_CHIP, CHANGE_SKU_CHIP, CERTONA_SMALL, CERTONA_BIG
}
