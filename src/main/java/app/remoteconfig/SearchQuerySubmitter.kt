/*
 * Pairs the given device ID with the stored query and pushes the pair into memberIdPairRelay.
 */
package app.remoteconfig

import kotlin.jvm.internal.Lambda

class SearchQuerySubmitter(
    private val viewModel: StartupPresenter, private val query: String
) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(deviceId: String) {
    viewModel.memberIdPairRelay.onNext(Pair(deviceId, query))
  }
}
