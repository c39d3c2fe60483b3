package host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * What the Android runtime gives every app process and a test JVM lacks: a default uncaught-exception handler. A
 * device's ends the process; this one prints the exception, as the JVM does when it has none. Crashlytics, which the
 * app starts, hands each uncaught exception on to the default handler that it found, and fails when there is none.
 */
class DefaultUncaughtHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
    }
}
