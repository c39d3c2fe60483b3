/*
 * Lets fragments reach the activity's controller without knowing its class; callers must handle a
 * null controller.
 */
package navigation

import com.ncapdevi.fragnav.FragNavController

/** An activity that shows its screens in a fragnav controller; its fragments push and pop through it. */
interface FragNavControllerHolder {
    fun getFragNavController(): FragNavController?
}
