/*
 * Logs the fragment's simple class name with the code at error level; a null code prints as null.
 */
package analytics

import androidx.fragment.app.Fragment
import logging.Logger2

/**
 * Reports an error code that [screen] showed to the user. No analytics service is part of this
 * build, so the report goes to the app's log.
 */
fun trackErrorCode(screen: Fragment, code: Int?) {
    Logger2.error("error shown on ${screen.javaClass.simpleName}: $code")
}
