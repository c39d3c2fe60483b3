/*
 * Turns a product list into a recommendation result by delegating to the view model's
 * toStylesResult, so the conversion can be passed as a function.
 */
package home

import app.catalogue.model.ProductListBusinessModel
import app.product.model.ProductRecommendationBusinessModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class SearchResultMapper(
  private val viewModel: HomeViewModel
) : (ProductListBusinessModel) -> ProductRecommendationBusinessModel {
  override fun invoke(productBusinessModel: ProductListBusinessModel) =
    viewModel.toStylesResult(productBusinessModel)
}
