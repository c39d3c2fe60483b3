/*
 * Pushes the home model's item list into the view model's sectionListState.
 */
package home

import app.cms.model.HomeBusinessModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class HomeStateRenderer(private val viewModel: HomeViewModel) : Function1<HomeBusinessModel, Unit> {
  override fun invoke(model: HomeBusinessModel) {
    viewModel.sectionListState.onNext(model.items)
  }
}
