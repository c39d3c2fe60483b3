/*
 * Emits ItemStateHidden on navigationEvents when the flag is false, and ItemState when it is true.
 */
package home

import paging.ItemState
import paging.ItemStateHidden
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class ToggleStateHandler(private val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
  override fun invoke(isVisible: Boolean) {
    val state = when (isVisible) {
      false -> ItemStateHidden()
      else -> ItemState()
    }
    viewModel.navigationEvents.onNext(state)
  }
}
