/*
 * Implements RecommendedSizeStore by passing each clear and save call straight to the
 * BratavioLocal store, so the storage rules for recommended sizes are decided there rather than
 * here.
 */
package app.bratavio.recommendedsize

import app.response.Converter
import com.quamenix.data.bratavio.entity.BratavioLocal
import com.quamenix.data.bratavio.entity.GarmentSupportResponse
import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache

class BratavioRecommendedSizeStore<GarmentSupportT>(
        holder: RecommendedSizeHolder,
        private val localStore: BratavioLocal,
        private val responseMapper: Converter<GarmentSupportT, GarmentSupportResponse>
) : RecommendedSizeStore<GarmentSupportT> {

    override fun clearRecommendedSizes() {
        localStore.clearRecommendedSizes()
    }

    /**
     * The cache entry is passed through unchanged, with no check or conversion before it reaches
     * the local store.
     */
    override fun saveRecommendedSize(recommendedSizeCache: BrataVioRecommendedSizeCache) {
        localStore.saveRecommendedSize(recommendedSizeCache)
    }
}
