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
        // The non-null assertion throws when result or items is null, and isEmpty is set false in
        // both branches.
        when (input.result?.getItems()?.isNotEmpty()!!) {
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
