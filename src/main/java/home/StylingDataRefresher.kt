/*
 * Caches a fetched styling list under its key. Then it refills each styling section in the current
 * section list whose rebuilt key has a cached list. No current list means no refill.
 */
package home

import app.product.model.HomeStylingListModel
import app.cms.model.StylingData
import app.cms.model.AuthorType
import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class StylingDataRefresher(private val viewModel: HomeViewModel) : Function1<Pair<String?, HomeStylingListModel>, Unit> {

  override fun invoke(stylingDataList: Pair<String?, HomeStylingListModel>) {
    stylingDataList.first?.let { key ->
      viewModel.trackedSections[key] = stylingDataList.second.items
    }

    viewModel.sectionListState.value?.mapNotNull {
      it.layoutData as? StylingData
    }?.forEach { stylingData ->

      val isOfficial = stylingData.type?.let {
        // A null type counts as not official.
        it == AuthorType.OFFICIAL.key
      } ?: false

      // The key must match the one it was cached under. For example, style ids with an official
      // author become STYLE_IDS:true: followed by the ids. A null product list gives the text
      // null, and other data types give -.
      val s = when (stylingData.dataType) {
        CmsDataType.STYLE_IDS -> "${CmsDataType.STYLE_IDS.name}:${isOfficial}:${stylingData.styleIds ?: ""}"
        CmsDataType.HASH_TAG -> "${CmsDataType.HASH_TAG.name}:${isOfficial}:${stylingData.hashTags ?: ""}"
        CmsDataType.PRODUCT_IDS_PLUS_COLOR -> "${CmsDataType.PRODUCT_IDS_PLUS_COLOR.name}:${isOfficial}:${stylingData.productIdAndColor?.default?.joinToString(",")}"
        else -> "-"
      }

      viewModel.trackedSections[s]?.let { targetModel ->

        val savedItems = targetModel.toMutableList()

        // Clearing and refilling while holding the list's lock keeps other code that locks on it
        // from seeing a half-filled list.
        synchronized(stylingData.styleList) {
          stylingData.styleList.clear()
          stylingData.styleList.addAll(savedItems.toMutableList())
        }

      }
    }

  }

}
