/*
 * Converts a styling data set into a list model with one item per style, each carrying an id, an
 * image URL and two favorite-related flags.
 */
package app.provider

import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.HomeStylingItem
import app.product.model.HomeStylingItem2
import app.product.model.HomeStylingListModel
import app.response.Converter

class HomeStylingMapper: Converter<HomeStylingListModel, HomeStylingDataSet> {
    public override fun convert(from: HomeStylingDataSet): HomeStylingListModel {
        var items = from.response.styles.map { it: HomeStylingItem ->
            var itemId: String? = it.styleBookId
            // Falls back to the style hint id as text when the style book id is null; if both are
            // null the item ends up with an empty id.
            if (itemId == null) {
                val styleHintId = it.styleHintId
                itemId = if (styleHintId != null) styleHintId.toString() else null
            }
            // Non-empty URLs not starting with https: get that prefix
            var imgUrl: String = it.styleImageUrl
            if (!imgUrl.startsWith("https:")) {
                imgUrl = if (imgUrl.length == 0) {
                    imgUrl
                } else {
                    "https:" + imgUrl
                }
            }

            // The favorite lookup uses the id before the empty-string fallback applied when the
            // item is built.
            val icon = from.favoriteIdList.contains(itemId)

            val identify = from.favoriteFeatureEnabled

            HomeStylingItem2(itemId ?: "", imgUrl, icon, identify)
        }

        return HomeStylingListModel(items)
    }
}
