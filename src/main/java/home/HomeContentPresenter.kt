package home

import app.remoteconfig.RemoteConfigBusinessModel
import app.viewmodel.ErrorAwareViewModel
import storeselection.StoreSelection
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class HomeContentPresenter(private val useCase: HomeComponent) : ErrorAwareViewModel(useCase) {

  val disposable: StoreSelection get() = this.useCase.getSearchSettings()

  /** The selected store, as the deep links opened from messages read it. */
  fun latestUri(): StoreSelection = disposable

  val contentState: BehaviorSubject<RemoteConfigBusinessModel> = BehaviorSubject.create()

  init {
    // Errors publish a default model, values are passed on as they come
    this.useCase.getHomeFeed().subscribeBy(
      onError = {
        // A failed feed publishes an empty default model so the state never stays unset after an
        // error.
        contentState.onNext(RemoteConfigBusinessModel())
      },
      onNext = {
        // Each feed value replaces the current content state.
        contentState.onNext(it)
      }
    ).addTo(disposables)
  }

}
