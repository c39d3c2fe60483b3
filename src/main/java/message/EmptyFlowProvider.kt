package message

import observables.EmptyObservable

/**
 * Supplies the shared empty observable wherever a no-op stream is required.
 */
object EmptyFlowProvider : Function0<EmptyObservable> {
    override fun invoke(): EmptyObservable {
        return EmptyObservable.INSTANCE
    }
}
