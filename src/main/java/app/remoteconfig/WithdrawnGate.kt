/*
 * Turns a withdrawn flag into Withdrawn, otherwise Green, which createAppStatusFlow then checks
 * further.
 */
package app.remoteconfig

import app.remoteconfig.StartupPresenter.AppStatus

object WithdrawnGate : (Boolean) -> AppStatus {
    override fun invoke(isWithdrawn: Boolean): AppStatus =
        if (isWithdrawn) AppStatus.Withdrawn else AppStatus.Green
}
