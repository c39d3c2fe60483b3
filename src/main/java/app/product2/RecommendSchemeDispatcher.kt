/*
 * Routes a recommendation response to the view model's sources by scheme key and slot id. The
 * scheme key selects the schemes fields that belong to a page, and the slot id chooses which of
 * them are sent. Each chosen field is converted by one of the recommendation mappers. It is then
 * either put into a source with a string argument, or emitted on defaultRecommendations. Unknown
 * scheme keys and unmatched slots change nothing.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult

internal class RecommendSchemeDispatcher(
    private val schemeKey: String,
    private val slotId: String,
    private val viewModel: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
    private val productId: String?,
    private val genderCode: String?,
    private val categoryId: Int?
) : Function1<SPAResponseT<ProductRecommendationResult>, Unit> {

    override fun invoke(
        item: SPAResponseT<ProductRecommendationResult>
    ) {
        viewModel.apply {
            // Scheme keys are compared exactly. A key with no branch falls through this statement
            // without effect, since a when used as a statement needs no else.
            when (schemeKey) {
                "APPHOME" -> {
                    // Slot checks within a scheme are separate ifs that match substrings. So a
                    // slot id such as "gender4_rr,gender1_rr" feeds both keywordSource and
                    // genderSource, in that order.
                    if (slotId.contains("gender4_rr")) {
                        keywordSource.put(
                            recommendationItem1Mapper.convert(
                                item.result?.schemes?.genderRecommendation
                            ),
                            productId ?: ""
                        )
                    }
                    // Gender ranking goes to genderSource, with genderCode instead of productId as
                    // its string, or an empty string when genderCode is null.
                    if (slotId.contains("gender1_rr")) {
                        genderSource.put(
                            recommendationItem2Mapper.convert(
                                item.result?.schemes?.genderRanking
                            ),
                            genderCode ?: ""
                        )
                    }
                    // No string is passed here: the genderHistory conversion is emitted as it is
                    // on defaultRecommendations.
                    if (slotId.contains("gender3_rr")) {
                        defaultRecommendations.onNext(
                            recommendationItem3Mapper.convert(
                                item.result?.schemes?.genderHistory
                            )
                        )
                    }
                }
                "APPPRODUCTLISTING" -> {
                    // This is one of three slots that need an exact match rather than a substring.
                    // A null categoryId becomes the string "null" through toString, not an empty
                    // string.
                    if (slotId == "productlisting1_rr") {
                        // This branch converts the whole response with
                        // recommendationResponseMapper instead of picking one schemes field.
                        categorySource.put(
                            recommendationResponseMapper.convert(item),
                            categoryId.toString()
                        )
                    }
                }
                "APPPRODUCT" -> {
                    // On the product page, the similar-products list goes to keywordSource, the
                    // same source the home gender4_rr slot and the store slot use.
                    if (slotId.contains("product1_rr")) {
                        keywordSource.put(
                            recommendationItem1Mapper.convert(
                                item.result?.schemes?.pdpSimilar
                            ),
                            productId ?: ""
                        )
                    }
                    if (slotId.contains("product3_rr")) {
                        defaultRecommendations.onNext(
                            recommendationItem3Mapper.convert(
                                item.result?.schemes?.pdpHistory
                            )
                        )
                    }
                    // pdpCaldaVel goes through recommendationItem4Mapper into sectionSource, with
                    // productId or an empty string.
                    if (slotId.contains("product2_rr")) {
                        sectionSource.put(
                            recommendationItem4Mapper.convert(
                                item.result?.schemes?.pdpCaldaVel
                            ),
                            productId ?: ""
                        )
                    }
                }
                "APPADDTOCART" -> {
                    // The add-to-cart list uses the same fourth mapper as product2_rr but feeds
                    // uidSource instead.
                    if (slotId.contains("addtocart1_rr")) {
                        uidSource.put(
                            recommendationItem4Mapper.convert(
                                item.result?.schemes?.cartCaldaVel
                            ),
                            productId ?: ""
                        )
                    }
                }
                "APPSTOREPAGE" -> {
                    // The store slot needs an exact match on its id, unlike the substring checks
                    // above.
                    if (slotId == "store1_rr") {
                        keywordSource.put(
                            recommendationItem1Mapper.convert(
                                item.result?.schemes?.storeRecommendation
                            ),
                            productId ?: ""
                        )
                    }
                }
                "APPMEMBERSHIP" -> {
                    // Membership results share defaultRecommendations with the gender3_rr and
                    // product3_rr slots, so subscribers get all three on one stream.
                    if (slotId == "membership1_rr") {
                        defaultRecommendations.onNext(
                            recommendationItem3Mapper.convert(
                                item.result?.schemes?.membership
                            )
                        )
                    }
                }
            }
        }
    }
}
