/*
 * Returns the style list that the repository's messageDataManager loads for the stored style id,
 * directly on each call.
 */
package home

import app.checkout.PaymentRepository

class StyleIdsLoader(private val repository: PaymentRepository, private val styleId: String) : Function0<List<HomeStyle>> {
  override fun invoke(): List<HomeStyle> {
    return repository.messageDataManager.loadStyle(styleId)
  }
}
