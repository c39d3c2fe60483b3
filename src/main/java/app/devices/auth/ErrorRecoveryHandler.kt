package app.devices.auth

/**
 * Error handler that notifies the owner's pending events; the error itself is ignored.
 */
class ErrorRecoveryHandler(
    private val owner: DevicesAuthRepository
) : (Throwable) -> Unit {

    /**
     * Every error is swallowed here; only the pending events are notified.
     */
    override fun invoke(error: Throwable) {
        owner.pendingEvents.onComplete()
    }
}
