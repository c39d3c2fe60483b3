/*
 * Callback that forwards each boolean it receives to the presenter's user gender subject.
 */
package app.productlist

import productlist.BaseProductListPresenter

class PresenterBooleanSubscriber(private val presenter: BaseProductListPresenter) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        presenter.userGenderSubject.onNext(it)
    }
}
