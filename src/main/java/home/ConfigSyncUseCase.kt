/*
 * A contract to record a sync time and to build a boolean sync check.
 */
package home

import io.reactivex.rxjava3.core.Single

interface ConfigSyncUseCase {
    fun recordSyncTime()
    fun buildSyncFlow(minVersion: Int): Single<Boolean>
}
