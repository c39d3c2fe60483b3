/*
 * Reports an update as due only when minVersion reaches stalenessDaysForFlexibleUpdate, a week has
 * passed since the cached time, and the launch mode is NORMAL.
 */
package home

import android.text.format.DateUtils
import app.action.LaunchMode
import app.remoteconfig.RemoteConfigBusinessModel

class StaleUpdateFilter(val minVersion: Int, val owner: ConfigSyncUseCaseImpl) : Function1<Triple<RemoteConfigBusinessModel, Long, LaunchMode>, Boolean> {
    override fun invoke(event: Triple<RemoteConfigBusinessModel, Long, LaunchMode>): Boolean {
        val (model, updated, launchMode) = event
        // For example, a cached time six days old gives false whatever the versions are.
        return minVersion >= model.stalenessDaysForFlexibleUpdate &&
                System.currentTimeMillis() - updated >= DateUtils.WEEK_IN_MILLIS && launchMode == LaunchMode.NORMAL
    }
}
