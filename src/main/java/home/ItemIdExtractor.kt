/*
 * Returns the favourites' productsWithName list cast to MutableList; a cast copies nothing, so
 * edits reach the model's own list.
 */
package home

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

object ItemIdExtractor : Function1<FavoriteProductsBusinessModel, MutableList<FavoriteProductItemBusinessModel>> {
  override fun invoke(favorites: FavoriteProductsBusinessModel): MutableList<FavoriteProductItemBusinessModel> {
    return favorites.productsWithName as MutableList<FavoriteProductItemBusinessModel>
  }
}
