/*
 * Holds a network use case plus two PublishSubjects for status and retry signals, which deliver
 * only items emitted after subscribing.
 */
package app.network

import app.settings.SingletonHolder
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.PublishSubject

class NetworkViewModel(useCase: NetworkUseCase) : ErrorAwareViewModel(useCase) {

    val statusSubject: PublishSubject<SingletonHolder> = PublishSubject.create()

    val retrySubject: PublishSubject<SingletonHolder> = PublishSubject.create()
}
