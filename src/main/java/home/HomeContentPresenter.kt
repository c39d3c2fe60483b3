package home

import app.remoteconfig.RemoteConfigBusinessModel
import app.viewmodel.ErrorAwareViewModel
import storeselection.StoreSelection

class HomeContentPresenter(private val useCase: HomeComponent) : ErrorAwareViewModel(useCase) {

  val disposable: StoreSelection get() = this.useCase.getSearchSettings()

  /** The selected store, as the deep links opened from messages read it. */
  fun latestUri(): StoreSelection = disposable

  val contentState: `as`.a_2<RemoteConfigBusinessModel> = `as`.a_2.z()

  init {
    // Errors publish a default model, values are passed on as they come
    uc.a_2.H(
      vr.a_2.i(
        this.useCase.getHomeFeed(),
        {
          // A failed feed publishes an empty default model so the state never stays unset after an
          // error.
          contentState.c(RemoteConfigBusinessModel())
        },
        null,
        {
          // Each feed value replaces the current content state.
          contentState.c(it)
        },
        2
      ),
      disposables
    )
  }

}
