/*
 * Caches the recommended products from a recommendation response, whatever the slot. The scheme
 * key picks which schemes lists belong to the page. mapRecommendations turns them into one list,
 * which is passed to productCache.insertAll in a single call. This runs separately from
 * RecommendSchemeDispatcher, which routes the same response type to display sources.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult

internal class RecommendSchemeHandler(
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val schemeKey: String
) : Function1<SPAResponseT<ProductRecommendationResult>, Unit> {

    override fun invoke(
        item: SPAResponseT<ProductRecommendationResult>
    ) {
        // A null result or null schemes skips the insert, so the cache is untouched for an empty
        // response.
        val schemes = item.result?.schemes
        if (schemes != null) {
            viewModel.apply {
                // An unknown scheme key still calls insertAll, but with an empty list.
                productCache.insertAll(
                    when (schemeKey) {
                        "APPHOME" -> {
                            mapRecommendations(
                                schemes.genderRecommendation,
                                schemes.genderRanking,
                                schemes.genderHistory
                            )
                        }
                        "APPPRODUCTLISTING" -> {
                            // For the product listing page the cached list is topSeller, while the
                            // dispatcher sends the whole response for this scheme through
                            // recommendationResponseMapper.
                            mapRecommendations(schemes.topSeller)
                        }
                        "APPPRODUCT" -> {
                            mapRecommendations(
                                schemes.pdpSimilar,
                                schemes.pdpHistory,
                                schemes.pdpCaldaVel
                            )
                        }
                        "APPADDTOCART" -> {
                            mapRecommendations(
                                schemes.cartCaldaVel
                            )
                        }
                        "APPSTOREPAGE" -> {
                            mapRecommendations(
                                schemes.storeRecommendation
                            )
                        }
                        "APPMEMBERSHIP" -> {
                            mapRecommendations(
                                schemes.membership
                            )
                        }
                        else -> emptyList()
                    }
                )
            }
        }
    }
}
