/*
 * Wraps the error state's connection state value, which may be null, in a CellStatus and emits it
 * on navigationEvents.
 */
package home

import app.catalogue.ErrorState
import paging.CellStatus
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class StockStatusHandler(private val viewModel: HomeViewModel) : Function1<ErrorState, Unit> {
  override fun invoke(connectionState: ErrorState) {
    viewModel.navigationEvents.onNext(CellStatus(connectionState.connectionState?.value))
  }
}
