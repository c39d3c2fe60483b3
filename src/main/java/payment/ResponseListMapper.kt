/*
 * Extracts the card list from a response. A null result or null cards list gives an empty list.
 */
package payment

import com.quamenix.data.common.entity.SPAResponseT
import app.payment.CreditCardResult as CardListResult
import app.payment.CreditCardDetail

internal object ResponseListMapper : Function1<SPAResponseT<*>, List<CreditCardDetail>> {
    override fun invoke(response: SPAResponseT<*>): List<CreditCardDetail> {
        // A result of another type throws ClassCastException.
        val result = response.result as CardListResult?
        return result?.cards ?: emptyList()
    }
}
