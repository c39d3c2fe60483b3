package app.review

import androidx.databinding.ObservableField
import app.review2.ReviewItem
import app.review2.ReviewRatingItem
import paging.ItemEvent
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel for managing review-related data and UI events.
 *
 * @property useCase The use case responsible for review operations.
 * @property observeOnScheduler Scheduler for observing events.
 * @property subscribeOnScheduler Scheduler for subscribing to events.
 * @property events Subject for item events.
 * @property messages Subject for messages.
 * @property reviewsState Subject for the list of review items.
 * @property snackbarState Rating summary of the loaded reviews.
 * @property lastProductId Last product ID.
 */
class ReviewViewModel(
    private val useCase: ReviewUseCase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase) {

    /**
     * Item events such as loading and error states are published through c.
     */
    val events: PublishSubject<ItemEvent> = PublishSubject.create()
    val messages: PublishSubject<String> = PublishSubject.create()

    // Emits the updated review list.
    val reviewsState: BehaviorSubject<List<ReviewItem>> = BehaviorSubject.create()

    // Contains the most recent rating summary.
    val snackbarState = ObservableField<ReviewRatingItem>()

    /**
     * Null until a product id has been recorded.
     */
    var lastProductId: String? = null

}
