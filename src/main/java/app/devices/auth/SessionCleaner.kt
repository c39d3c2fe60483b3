/*
 * Declares a partial cache clear and a full clear governed by a flag.
 */
package app.devices.auth

interface SessionCleaner {
    fun clearCache(): Unit

    fun clearAll(full: Boolean): Unit
}
