package app.injection

import fragnav.FragNavController

/**
 * Exposes the navigation controller used to track screens.
 */
interface TrackerProvider {

    fun getTracker(): FragNavController
}
