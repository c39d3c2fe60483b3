/*
 * Two test hooks around the JVM's default uncaught-exception handler. A run listener installs a
 * printing handler once, when the run starts. A rule then wraps whatever handler is installed,
 * recording exceptions while a test runs and failing that test afterwards.
 */
package host

import org.junit.rules.ExternalResource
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

/**
 * A test class's rule: a test fails when an uncaught exception reached the default handler while it ran (on a device it
 * would have ended the app). The exception still goes on to the handler that was there.
 */
class NoUncaughtExceptions : ExternalResource() {
    /**
     * A copy-on-write list, because the handler can be called on any thread while after() reads it
     * on the test thread.
     */
    private val caught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    private var previous: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        // The handler in place is kept so the wrapper can forward to it and after() can restore
        // it.
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> caught += e; previous?.uncaughtException(thread, e) }
    }

    override fun after() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        // The handler is restored before this throw, so a failing test leaves no wrapper behind.
        // Only the first exception is reported, as the cause.
        caught.firstOrNull()?.let { throw AssertionError("uncaught exception, which ends the app on a device: $it", it) }
    }
}
