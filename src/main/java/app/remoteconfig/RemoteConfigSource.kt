/*
 * Bundles an Application with a RegionStore as public properties.
 */
package app.remoteconfig

import android.app.Application
import app.action.RegionStore

class RemoteConfigSource(
    val application: Application,
    val remoteConfigClient: RegionStore
)
