/*
 * Passes each product list to the home view model's toStylesResult and returns nothing.
 */
package home

import app.catalogue.model.ProductListBusinessModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class HomeSearchHandler(private val viewModel: HomeViewModel) : Function1<ProductListBusinessModel, Unit> {
  override fun invoke(products: ProductListBusinessModel) {
    viewModel.toStylesResult(products)
  }
}
