/*
 * Keeps the home model from a home-and-favourites pair and discards the favourites list.
 */
package home

import app.cms.model.HomeBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel as Favourite

internal object ViewModelExtractor : (Pair<HomeBusinessModel, List<Favourite>>) -> HomeBusinessModel {
  override fun invoke(pair: Pair<HomeBusinessModel, List<Favourite>>) = pair.first
}
