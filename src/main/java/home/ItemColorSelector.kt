/*
 * Returns the price group of a product id with price group.
 */
package home

import app.cms.model.ProductIdWithPriceGroup

object ItemColorSelector : Function1<ProductIdWithPriceGroup, String> {
  override fun invoke(priceGroup: ProductIdWithPriceGroup): String {
    return priceGroup.priceGroup
  }
}
