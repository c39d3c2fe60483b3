package app.favorite.bridge

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.local.TrendingWordsResult

/**
 * Updates the results and empty flags from a trending words response.
 */
class ResultsHandler(
    val viewModel: SearchViewModel
) : Function1<SPAResponseT<TrendingWordsResult>, Unit> {
    override fun invoke(input: SPAResponseT<TrendingWordsResult>) {
        // A null result or item list is treated as empty. isEmpty drives the progress bar
        // (SearchHistoryBinding), so it is cleared in both branches once a response arrives.
        when (input.result?.getItems()?.isNotEmpty() == true) {
            true -> {
                viewModel.hasResults.set(true)
                viewModel.isEmpty.set(false)
            }

            else -> {
                viewModel.isEmpty.set(false)
                viewModel.hasResults.set(false)
            }
        }
    }
}
