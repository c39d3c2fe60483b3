package com.quamenix.data.bratavio.entity

import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache

/**
 * Interface for defining all the APIs of BrataVio Local cache storage.
 * */
interface BratavioLocal {

    /**
     * For storing a single record
     * */
    fun saveRecommendedSize(recommendedSize: BrataVioRecommendedSizeCache)

    /**
     * For fetching the particular record matching with the productId requested
     * */
    fun getRecommendedSize(productId: String): BrataVioRecommendedSizeCache?

    /**
     * For clearing the records of saved recommendedSize
     */
    fun clearRecommendedSizes()
}
