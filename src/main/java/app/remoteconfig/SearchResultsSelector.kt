/*
 * Picks the config source from a refresh flag. True fetches the app status with presenter hooks on
 * subscribe, success and error, and false returns a default RemoteConfigBusinessModel at once.
 */
package app.remoteconfig

import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class SearchResultsSelector(
    private val viewModel: StartupPresenter
) : Lambda<Single<RemoteConfigBusinessModel>>(1), Function1<Boolean, Single<RemoteConfigBusinessModel>> {
  override fun invoke(isRefresh: Boolean): Single<RemoteConfigBusinessModel> {
    return if (isRefresh) {
      viewModel.remoteConfigDataManager.fetchAppStatus()
          .doOnSubscribe(MarkLoadingStarted(viewModel))
          .doOnSuccess(ConfigCacheUpdater(viewModel))
          .doOnError(ResetLoadingOnError(viewModel))
    } else {
      Single.just(RemoteConfigBusinessModel())
    }
  }
}
