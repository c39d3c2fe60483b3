/*
 * Wraps an error's status value in a CellStatus and pushes it onto the owning view model's events
 * stream.
 */
package app.review

import app.catalogue.ErrorInfo
import paging.CellStatus

class PublishRatingChange(private val owner: ReviewViewModel) :
    (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        owner.events.onNext(
            CellStatus(
                errorInfo.status.value
            )
        )
    }
}
