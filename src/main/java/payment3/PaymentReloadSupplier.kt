package payment3

/**
 * Defers manager.reload(false) until invoked and returns its result as is.
 */
class PaymentReloadSupplier(val manager: PaymentDataManager): Function0<Any> {
    override fun invoke(): Any {
        return this.manager.reload(false)
    }
}
