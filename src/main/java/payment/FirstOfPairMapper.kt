/*
 * Returns the pair's first element cast to PaymentMethodList, and the cast throws otherwise.
 */
package payment

import app.domain.PaymentMethodList

object FirstOfPairMapper : (Pair<*, *>) -> PaymentMethodList {
  override fun invoke(p: Pair<*, *>): PaymentMethodList = p.first as PaymentMethodList
}
