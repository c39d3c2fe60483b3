/*
 * Turns any error into a taxonomy model with an empty map.
 */
package home

import app.search2.TaxonomyBusinessModel

object ErrorToEmptyState : Function1<Throwable, TaxonomyBusinessModel> {
  override fun invoke(e: Throwable): TaxonomyBusinessModel {
    return TaxonomyBusinessModel(emptyMap())
  }
}
