/*
 * Runs the app from its launcher under Robolectric as a device would and prints where it ends up,
 * for use as a start command rather than a check. It follows a loop: build the activity an intent
 * names, print it, then take whatever that activity starts next, either directly, after
 * main-looper time passes, or after the splash is ended by hand. When nothing more is started, it
 * prints the shown activity, its added fragments as a tree and every visible non-blank text. An
 * optional system property sets a region and runs the start flow first.
 */
package com.dorritor.ja.catalogue

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command, not one of the tests (its name is outside surefire's test patterns):
 * `mvn -B test -Dtest=StartCommand` starts the backend stand-in and points the app at it, runs [App] under
 * Robolectric, launches the manifest's launcher as a device does, follows each activity the app starts, and prints
 * what the last one shows. `-Dstart.region=jp` starts as the country switcher leaves the app: the region chosen and
 * the start flow run.
 */
@RunWith(RobolectricTestRunner::class)
class StartCommand {

    companion object {
        /**
         * The same class rule as the tests, so LocalBackend is up before start runs and its url
         * can be printed.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        // Robolectric's device has no Android ID; the start flow's device hash reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // A chosen region is what the country switcher leaves behind, with the start flow that it runs on resume.
        System.getProperty("start.region")?.let {
            app.regionPreferences.setRegion(it)
            app.startUseCase.start(false)
        }
        println("backend stand-in: ${LocalBackend.url}")

        // The launcher activity that the manifest names, with the category a device uses to start
        // it.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var shown: Activity? = null
        // At most eight hops, so a chain of redirects cannot loop forever; after eight the last
        // activity built is printed.
        repeat(8) {
            // The class comes from the intent's component name; asSubclass throws if it is not an
            // Activity.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("started: ${type.name}${intent.data?.let { " ($it)" } ?: ""}")
            shown = activity
            // An activity that starts another gives the next intent; a splash that starts nothing
            // is ended by hand; anything else is printed and start returns.
            intent = nextStarted(app, activity) ?: endSplash(app, activity) ?: return print(activity)
        }
        // Reached only when all eight hops started another activity.
        print(shown!!)
    }

    /** Runs the main looper (animations, posted work) and waits on background work until the app starts an activity. */
    private fun nextStarted(app: App, activity: Activity) = (1..100).firstNotNullOfOrNull {
        // Each pass moves the main looper 100 ms ahead, so 100 passes give up to 10 s of looper
        // time while the short real sleep lets background threads finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        // Intents started from the application and from the activity itself are recorded on
        // different shadows, so both are checked.
        shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
    }

    /** The splash's Lottie animation does not run under Robolectric: the launcher moves on as its end does. */
    private fun endSplash(app: App, activity: Activity) = (activity as? StartupActivity)?.takeIf { !it.isFinishing }?.let {
        println("  (the splash animation does not run here; ending it as its end does)")
        it.navigateNext()
        nextStarted(app, it)
    }

    private fun print(activity: Activity) {
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, "  ")
        println("texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun fragments(list: List<Fragment>, indent: String) {
        list.filter { it.isAdded }.forEach { fragment ->
            val route = fragment.arguments?.getString("arg_path")?.let { " route $it" } ?: ""
            println("${indent}fragment: ${fragment.javaClass.name}${if (fragment.isVisible) "" else " (hidden)"}$route")
            // Child fragments print under their parent, two spaces deeper for each level.
            fragments(fragment.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown hides its whole subtree, so hidden pages add no texts.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
