/*
 * Returns the product id of a product id with price group.
 */
package home

import app.cms.model.ProductIdWithPriceGroup

object ProductIdSelector : Function1<ProductIdWithPriceGroup, String> {
  override fun invoke(ids: ProductIdWithPriceGroup): String {
    return ids.productId
  }
}
