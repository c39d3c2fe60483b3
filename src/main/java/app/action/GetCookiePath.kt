/*
 * Lower-cases the stored region code, giving an empty path when none is stored.
 */
package app.action

/** The site path that the web pages' cookies are set on: the chosen country's code in lower case. */
class GetCookiePath(private val regionStore: RegionStore) {
    fun get(): String = regionStore.get().orEmpty().lowercase()
}
