/*
 * Storage contract for a saved id and regions, implemented over preferences by RegionStoreAdapter.
 */
package app.devices.auth

interface RegionStore {
    fun setSavedId(id: String?)
    fun getSavedId(): String?
    fun getRegionOrDefault(defaultRegion: String): String
    fun getRegionPair(): Pair<String, String>?
    fun setRegion(region: String)
    fun setDefaultRegion(region: String)
}
