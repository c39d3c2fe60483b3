/*
 * Takes a listing and its offers as a pair and returns just the listing.
 */
package search.filter

object ResultValueExtractor : (Pair<SearchStoreListingUiModel, List<OfferUiModel>>) -> SearchStoreListingUiModel {
    override fun invoke(data: Pair<SearchStoreListingUiModel, List<OfferUiModel>>): SearchStoreListingUiModel {
        return data.first
    }
}
