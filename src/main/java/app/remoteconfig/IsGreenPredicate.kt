/*
 * Maps an app status to true only when it is Green.
 */
package app.remoteconfig

import app.remoteconfig.StartupPresenter.AppStatus

object IsGreenPredicate : (AppStatus) -> Boolean {
    override fun invoke(status: AppStatus): Boolean = status == AppStatus.Green
}
