package app.review

import paging.IdleState
import paging.ItemState

/**
 * Publishes an event for the given loading state to the owner's events.
 */
class ProcessLoadingState(private val owner: ReviewViewModel) :
    (Boolean) -> Unit {
    /**
     * False gives IdleState and true gives ItemState.
     */
    override fun invoke(isLoading: Boolean) {
        owner.events.onNext(
            if (isLoading.not()) IdleState() else ItemState()
        )
    }
}
