/*
 * A single shared object logs every load failure with a fixed message plus the throwable.
 */
package app.model.home

import logging.Logger2

/**
 * Error sink of the saved shopping-preference load: the failure is logged and the screen keeps its
 * empty selection.
 */
object MembershipErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.instance.log("Loading the saved shopping preference failed", throwable)
    }
}
