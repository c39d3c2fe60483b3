package app.review

import app.catalogue.ViewStateSource
import app.review2.ReviewBusinessModel
import io.reactivex.rxjava3.core.Observable

// Interface for the use case in the review feature.
// Defines the contract for fetching and observing reviews.
interface ReviewUseCase : ViewStateSource {
    // Fetches the next page of reviews.
    fun fetchReviews()

    // Observes the reviews and returns an Observable for further processing or display.
    fun observeReviews(): Observable<ReviewBusinessModel>

    // Sets the product ID for which reviews are to be fetched/observed.
    fun setProductId(productId: String)
}
