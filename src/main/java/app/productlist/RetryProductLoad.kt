/*
 * Retries a product detail fetch by running the same request through executeRequest with a RETRY
 * action, passing a fresh copy of itself so a further failure can be retried with the same ids and
 * sort key.
 */
package app.productlist

import app.catalogue.ErrorInfo

class RetryProductLoad(
    private val viewModel: BaseRecentlyViewedRepository,
    private val storeId: String,
    private val categoryId: String,
    private val sortKey: String
) : () -> Unit {

    override fun invoke() {
        viewModel.executeRequest(
            viewModel.searchDataManager.fetchProductDetail(storeId, categoryId, sortKey),
            ErrorInfo.Action.RETRY,
            RetryProductLoad(viewModel, storeId, categoryId, sortKey)
        )
    }
}
