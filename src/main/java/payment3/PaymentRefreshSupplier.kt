package payment3

/**
 * Defers manager.refresh(false) until invoked and returns its result as is.
 */
class PaymentRefreshSupplier(val manager: PaymentDataManager): Function0<Any> {
    override fun invoke(): Any {
        return this.manager.refresh(false)
    }
}
