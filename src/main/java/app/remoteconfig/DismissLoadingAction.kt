/*
 * Calls start(false) on the presenter when invoked.
 */
package app.remoteconfig

import kotlin.jvm.internal.Lambda

class DismissLoadingAction(private val viewModel: StartupPresenter) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    viewModel.start(false)
  }
}
