/*
 * Gives access to a FragNavController through getTracker.
 */
package app.injection
import com.ncapdevi.fragnav.FragNavController


interface TrackerProvider {

    fun getTracker(): FragNavController
}
