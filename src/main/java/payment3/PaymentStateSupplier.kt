/*
 * Defers PaymentDataManager.loadState with this manager and 2, returning its result unchanged.
 */
package payment3

class PaymentStateSupplier(
    val manager: PaymentDataManager
): Function0<Any> {

    override fun invoke(): Any {
        return PaymentDataManager.loadState(this.manager, 2)
    }
}
