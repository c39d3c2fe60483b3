/*
 * Process-wide holder of one RegionStore reference.
 */
package region

import app.action.RegionStore

/**
 * Holds the app's region store for code that runs outside injection; App sets it at start.
 */
object RegionConfig {

    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var regionPreferences: RegionStore
}
