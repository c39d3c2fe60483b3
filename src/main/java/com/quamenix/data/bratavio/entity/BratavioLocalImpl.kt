/*
 * Stores and reads cached recommended sizes in an ObjectBox box that the caller passes in. Saves
 * skip entries with no product id. Lookups match the product id ignoring case and need a non-null
 * recommended size. Clearing empties the whole box.
 */
package com.quamenix.data.bratavio.entity

import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache
import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCacheEntityInfo

import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The implementation of BratavioLocal facilitates the data manipulation operation on the BodyGrams
 * self-product recommendation local database
 * */

class BratavioLocalImpl(private val brataVioBox: Box<BrataVioRecommendedSizeCache>) : BratavioLocal {
    override fun clearRecommendedSizes() {
        brataVioBox.removeAll()
    }

    override fun getRecommendedSize(productId: String): BrataVioRecommendedSizeCache? {
        val query = brataVioBox.query()
        // The match ignores case, so "ABC" and "abc" find the same cached record.
        query.equal(BrataVioRecommendedSizeCacheEntityInfo.productIdProperty, productId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        query.and()
        query.notNull(BrataVioRecommendedSizeCacheEntityInfo.recommendedSizeProperty)
        // Returns null when nothing matches; with several matches, only one record is returned.
        return query.build().findFirst()
    }

    override fun saveRecommendedSize(brataVioRecommendedSizeCache: BrataVioRecommendedSizeCache) {
        if (brataVioRecommendedSizeCache.productId() != null) {
            brataVioBox.put(brataVioRecommendedSizeCache)
        }
    }
}
