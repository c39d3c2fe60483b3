/*
 * Emits ShowHomeFilter on the view model's showFilterEvents when invoked.
 */
package home

import app.event.ShowHomeFilter
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class ShowFilterAction(private val viewModel: HomeViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.showFilterEvents.onNext(ShowHomeFilter)
  }
}
