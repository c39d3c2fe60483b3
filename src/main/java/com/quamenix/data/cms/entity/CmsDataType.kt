/*
 * Gson maps the JSON names below to these constants, and any other name reads as null.
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * What a CMS styling block is filled from: style ids, product ids with colours, or a hash tag.
 */
enum class CmsDataType {
    @SerializedName("styleIds")
    STYLE_IDS,

    @SerializedName("productIdsPlusColor")
    PRODUCT_IDS_PLUS_COLOR,

    @SerializedName("hashTag")
    HASH_TAG
}
