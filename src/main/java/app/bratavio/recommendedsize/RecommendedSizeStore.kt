/*
 * Declares clearing all cached recommended sizes and saving one BrataVioRecommendedSizeCache
 * entry.
 */
package app.bratavio.recommendedsize

import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache

interface RecommendedSizeStore<GarmentSupportT> {

    fun clearRecommendedSizes()

    fun saveRecommendedSize(recommendedSizeCache: BrataVioRecommendedSizeCache)

}
