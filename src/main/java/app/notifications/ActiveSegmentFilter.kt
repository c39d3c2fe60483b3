/*
 * Maps a remote config to true only while maintenance mode is on and the use case's minSortIndex
 * is below maintenanceDisabledAppVersion.
 */
package app.notifications

import app.remoteconfig.RemoteConfigBusinessModel

internal class ActiveSegmentFilter(private val useCase: NotificationSettingsUseCaseImpl) :
    Function1<RemoteConfigBusinessModel, Boolean> {
    override fun invoke(config: RemoteConfigBusinessModel): Boolean {
        return config.isMaintenanceMode && useCase.minSortIndex < config.maintenanceDisabledAppVersion
    }
}
