package app.network

import app.settings.SingletonHolder
import app.viewmodel.ErrorAwareViewModel
import `as`.b_2

/**
 * Both subjects are public, so views push and read status and retry events directly.
 */
class NetworkViewModel(useCase: NetworkUseCase) : ErrorAwareViewModel(useCase) {

    val statusSubject: b_2<SingletonHolder> = b_2()

    val retrySubject: b_2<SingletonHolder> = b_2()
}
