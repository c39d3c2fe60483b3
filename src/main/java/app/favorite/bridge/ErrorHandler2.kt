/*
 * On any DepositType event, clears both the empty and results flags on the SearchViewModel.
 */
package app.favorite.bridge

import app.settings.DepositType

/**
 * Clears the results and empty flags.
 */
class ErrorHandler2(
    val viewModel: SearchViewModel
) : Function1<DepositType, kotlin.Unit> {
    override fun invoke(p1: DepositType) {
        viewModel.isEmpty.set(false)
        viewModel.hasResults.set(false)
    }
}
