/*
 * An empty query is reported as cleared; any other query is saved only when the recently-viewed
 * feature flag is enabled.
 */
package app.home2

import app.home2.MembershipViewModel

import kotlin.jvm.internal.Lambda

class SearchQueryHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(query: String): Unit = with(viewModel) {
        if (query.isEmpty()) {
            membershipUseCase.onQueryCleared(true)
        } else if (viewModel.featureFlagsConfiguration.isRecentlyViewedEnabled()) {
            viewModel.recentlyViewedUseCase.saveQuery(query)
        }
    }
}
