/*
 * Bundles an app update manager with the update info for a flexible update.
 */
package app.cms.model

import app.consent2.AppUpdateInfo
import app.consent2.AppUpdateManager

data class FlexibleUpdateModel(
    val appUpdateManager: AppUpdateManager,
    val appUpdateInfo: AppUpdateInfo
)
