/*
 * Publishes a styling response with a non-null result to the repository's result stream, tagged
 * with a key built from the data type, favorite mode and the id or hashtag string for that type. A
 * response with a null result is dropped, and nothing is emitted.
 */
package app.product2

import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.HomeStylingListResult

internal class HomeStylingHandler<StylesHomeT : Any>(
    private val dataType: CmsDataType,
    private val favoriteMode: Boolean,
    private val styleIds: String?,
    private val productIds: String?,
    private val hashTag: String?,
    private val repository: StylingRepository<*, *, StylesHomeT>,
) : Function1<Pair<SPAResponseT<HomeStylingListResult>, List<String>>, Unit> {

    override fun invoke(
        map: Pair<SPAResponseT<HomeStylingListResult>, List<String>>
    ) {
        val result = map.first.result
        if (result != null) {
            // The key is TYPE:favoriteMode:value; for example STYLE_IDS with favoriteMode false
            // and styleIds "abc" gives "STYLE_IDS:false:abc", and a null value prints as "null".
            // The when is used as a value and has no else, so it must cover every CmsDataType
            // case.
            val uid = when (dataType) {
                CmsDataType.STYLE_IDS -> "STYLE_IDS:$favoriteMode:$styleIds"
                CmsDataType.PRODUCT_IDS_PLUS_COLOR -> "PRODUCT_IDS_PLUS_COLOR:$favoriteMode:$productIds"
                CmsDataType.HASH_TAG -> "HASH_TAG:$favoriteMode:$hashTag"
            }
            // The pair's second list goes into HomeStylingDataSet next to the result, and the flag
            // passed with them is always true here.
            repository.resultSubject.onNext(
                uid to repository.homeMapper.convert(HomeStylingDataSet(result, map.second, true))
            )
        }
    }
}
