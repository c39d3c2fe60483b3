package app.devices.auth

import app.action.RegionStore as RegionPreferences

/**
 * Adapts [RegionPreferences] to the [RegionStore] interface:
 *   getSavedId()        ↔  getLanguage()
 *   setSavedId(id)      ↔  setLanguage(id)
 *   getRegionOrDefault  ↔  get() or the given default
 *   getRegionPair()     ↔  getLastSelection()?.split(",")
 *   setRegion           ↔  addToRegionHistory
 *   setDefaultRegion    ↔  setRegion
 */
class RegionStoreAdapter(private val store: RegionPreferences) : RegionStore {

    override fun setSavedId(id: String?) = store.setLanguage(id)

    override fun getSavedId(): String? = store.language

    /**
     * Falls back to the caller's default only when nothing is stored.
     */
    override fun getRegionOrDefault(defaultRegion: String): String =
        store.get() ?: defaultRegion

    /**
     * Expects the stored selection as "a,b"; without a comma parts[1] throws, and extra fields are
     * ignored.
     */
    override fun getRegionPair(): Pair<String, String>? {
        val last = store.lastSelection ?: return null
        val parts = last.split(",")
        return Pair(parts[0], parts[1])
    }

    override fun setRegion(region: String) = store.addToRegionHistory(region)

    override fun setDefaultRegion(region: String) = store.setRegion(region)
}
