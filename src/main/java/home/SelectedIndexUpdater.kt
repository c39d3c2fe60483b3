/*
 * Selects the section whose label matches the pending key, then scrolls to the index given at
 * construction.
 */
package home

import app.util.indexOfFirstOrNull
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class SelectedIndexUpdater(private val viewModel: HomeViewModel, private val index: Int) : Function1<Int, Unit> {
  /**
   * The argument passed to invoke is unused. The selection is set to the matched section's id, not
   * its position, or to -1 when no label matches.
   */
  override fun invoke(index: Int) {
    if (viewModel.sections.isNotEmpty()) {
      viewModel.pendingSectionKey?.let { sectionName ->
        viewModel.sections.indexOfFirstOrNull(ColorMatchFilter(sectionName))?.let { foundIndex ->
          viewModel.homeUseCase.setSelectedIndex(viewModel.sections[foundIndex].id)
        } ?: viewModel.homeUseCase.setSelectedIndex(-1)
      }
    }
    // Runs even when there are no sections or no pending key.
    viewModel.homeUseCase.scrollTo(this.index)
  }
}
