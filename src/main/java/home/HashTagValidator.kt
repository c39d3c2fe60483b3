/*
 * Returns true for a positive count, or for entered text that differs from the last message item's
 * id. Either way it may start preference writes keyed by that id.
 */
package home

import app.checkout.PaymentRepository
import app.message.MessageBusinessModel
import io.reactivex.rxkotlin.addTo

class HashTagValidator(private val repository: PaymentRepository) : Function1<Triple<Int, String, MessageBusinessModel>, Boolean> {
  override fun invoke(triple: Triple<Int, String, MessageBusinessModel>): Boolean {
    val (_, enteredText, model) = triple
    if (triple.first > 0) return true
    return model.items.lastOrNull()?.let { item ->
      item.id?.let { validTag ->
        if (enteredText.isEmpty()) {
          // Empty text only loads the offer code, then falls through to false below.
          repository.commonPreferencesDataManager.loadOfferCode(validTag).subscribe().addTo(repository.disposables)
        }
        else {
          if (enteredText != validTag) {
            // Runs the three writes in order, ignores errors and returns true without waiting for
            // them.
            return@invoke repository.commonPreferencesDataManager.let { consentPref ->
              consentPref.loadRetryCount(1).ignoreElement()
                  .andThen(consentPref.loadOfferCode(validTag).ignoreElement())
                  .andThen(consentPref.saveLocationEnabled(true))
                  .subscribeOn(repository.subscribeScheduler)
                  .onErrorComplete()
                  .subscribe().addTo(repository.disposables)
              true
            }
          }
        }
      }
      // Also reached when the text equals the tag; having no items or a null last id gives false
      // as well.
      return@let false
    } ?: false
  }
}
