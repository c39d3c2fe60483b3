package com.quamenix.data.product.entity

/**
 * Home styling data set.
 *
 * @property response
 *   Main response of the API.
 * @property favoriteIdList
 *   Favorite ID list.
 * @property favoriteFeatureEnabled
 *   Favorite Feature Enabled flag.
 */
data class HomeStylingDataSet(
    val response: HomeStylingListResult,
    val favoriteIdList: List<String>,
    val favoriteFeatureEnabled: Boolean
)
