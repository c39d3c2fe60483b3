/*
 * Handles a pair of a loaded home model and favourites, but reads only the home model. It reports
 * which product sections the home holds and folds its styling sections into a set of style fetch
 * parameters through HomeViewModel.addStyle. It also gathers the items of every product collection
 * section. Each entry in the resulting set is scheduled as a DelayedCmsRefreshTask on its own new
 * Timer after 200 ms, and the gathered items go to updateFavourites once at the end.
 */
package home

import com.quamenix.data.bratavio.entity.ProductInfo

import app.oblanex.StringUtils
import app.cms.model.AuthorType
import app.cms.model.HomeBusinessModel
import app.cms.model.NewRecommendationData
import app.cms.model.PersonalizedStoreData
import app.cms.model.ProductCollectionData
import app.cms.model.ProductListData
import app.cms.model.RankingData
import app.cms.model.RecentlyViewedData
import app.cms.model.StylingData
import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import config.AppSettings
import java.util.Timer

internal class HomeContentLoader(
  private val viewModel: HomeViewModel
) : (Pair<HomeBusinessModel, List<Favourite>>) -> Unit {

  override fun invoke(pairHomeFavourite: Pair<HomeBusinessModel, List<Favourite>>) {
    val allFavourites = ArrayList<ProductInfo>()
    val items = pairHomeFavourite.first.items

    val products = items
        .mapNotNull { it.layoutData as? ProductListData }
        .let { AppSettings.nullIfEmpty(it) }
    if (products != null) {
      // Scheme precedence: the first NewRecommendationData's schemes if non-empty, then the first
      // section whose schemes pass hasText, then "apphome_rr"; e.g. a recommendation with empty
      // schemes followed by a ranking with "x" yields "x".
      val scheme = products.find { it is NewRecommendationData }?.schemes?.let { scheme ->
        scheme.takeIf { it.isNotEmpty() }
      } ?: products.find {
        StringUtils.hasText(it.schemes)
      }?.schemes ?: "apphome_rr"
      // The two flags only report whether any section is RankingData or RecentlyViewedData.
      viewModel.homeUseCase.trackEvent(
        scheme = scheme,
        hasRankingData = products.find { it is RankingData } != null,
        hasLastViewedData = products.find { it is RecentlyViewedData } != null
      )
    }

    // Each layout data is checked separately for the collection, styling and personalized-store
    // types, so one item can feed several outcomes; the same set is passed through every step.
    items.map { it.layoutData }
        .fold(mutableSetOf<HomeViewModel.FetchStylesParameters>()) { styleParametersSet, data ->
          (data as? ProductCollectionData)?.collectionItems?.let { collection ->
            allFavourites.addAll(collection)
          }

          (data as? StylingData)?.let { styling ->
            val officialStyle = styling.type == AuthorType.OFFICIAL.key
            when (styling.dataType) {
              CmsDataType.STYLE_IDS -> {
                when {
                  // Style-id sections whose ids fail hasText add no parameters.
                  StringUtils.hasText(styling.styleIds) -> {
                    val styleIds = styling.styleIds
                    HomeViewModel.addStyle(viewModel, styleParametersSet,
                        styleIds = styleIds,
                        isOfficial = officialStyle,
                        limit = 20,
                        hashtag = null,
                        products = null,
                        sort = if (officialStyle) "style_id" else "id_ugc_dist_content",
                        dataType = styling.dataType)
                  }
                }

              }
              CmsDataType.HASH_TAG -> {
                // Hashtag sections are used only when not official, with a limit of 16 and the
                // ec_likes_7days:desc sort.
                if (StringUtils.hasText(styling.hashTags) && !officialStyle) {
                  val hashTags = styling.hashTags
                  HomeViewModel.addStyle(viewModel, styleParametersSet,
                      styleIds = null,
                      isOfficial = officialStyle,
                      limit = 16,
                      sort = "ec_likes_7days:desc",
                      hashtag = hashTags,
                      products = null,
                      dataType = styling.dataType)
                }
              }
              CmsDataType.PRODUCT_IDS_PLUS_COLOR -> {
                // Product ids are joined with commas and the limit is their count; e.g. ["a", "b"]
                // gives "a,b" with limit 2.
                val productIds = styling.productIdAndColor?.default?.joinToString(",")
                if (StringUtils.hasText(productIds)) {
                  val limit = styling.productIdAndColor?.default?.size ?: 0
                  HomeViewModel.addStyle(viewModel, styleParametersSet,
                      styleIds = null,
                      limit = limit,
                      hashtag = null,
                      products = productIds,
                      isOfficial = officialStyle,
                      sort = if (officialStyle) "display_start_at:desc" else "ec_likes_7days:desc",
                      dataType = styling.dataType)
                }
              }
              else -> {
                // do nothing
              }
            }
          }
          // Every personalized store section sets the store-selected flag to false.
          if (data is PersonalizedStoreData) {
            viewModel.storeSelectionUseCase.setStoreSelected(false)
          }

          styleParametersSet
        }
        .forEach { parameters ->
          Timer().schedule(DelayedCmsRefreshTask(viewModel,
              styleId = parameters.styleId,
              isOfficial = parameters.isOfficial,
              limit = parameters.limit,
              products = parameters.products,
              hashtag = parameters.hashtag,
              dataType = parameters.dataType,
              order = parameters.order
          ), 200)
        }

    // Runs once after the fold, even with an empty list when no collection section was present.
    viewModel.homeUseCase.updateFavourites(allFavourites, 0)
  }
}
