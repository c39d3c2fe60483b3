package home

import app.cms.model.HomeBusinessModel

/**
 * Keeps only the home model; favourites are dropped.
 */
internal object ViewModelExtractor : (Pair<HomeBusinessModel, List<Favourite>>) -> HomeBusinessModel {
  override fun invoke(pair: Pair<HomeBusinessModel, List<Favourite>>) = pair.first
}
