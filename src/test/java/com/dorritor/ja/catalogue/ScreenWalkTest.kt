/*
 * Walks a new user's first screens with native graphics on a 360 x 740 dp configuration and checks
 * each screen as it is laid out. The single test builds the splash, then builds home from the
 * intent that UserStart.run returns. It taps the bottom bar with real touch events at each
 * control's centre, and it sends bridge calls through UserStart's sends to open sign-in and the
 * store list. assertLaidOut walks a window's view tree and checks the size, position and
 * reachability of what is shown. tap runs the same reachability check through assertReached before
 * touching, so a covered control fails with a message built by name.
 */
package com.dorritor.ja.catalogue

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FlutterSingleContainerFragment
import app.flutter.FlutterNavigationFragment
import app.settings.NavigationTab
import app.storeselection2.StoreSelectionFragment
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens a new user reaches by touch from the start, laid out on a 360 x 740 dp phone with real measuring and
 * drawing: the splash, home's bar (each of its controls tapped where it is drawn), the sign-in screen that the membership
 * page opens, the navigation sheet that the bar's middle button opens, and the store list that a tap on the home page
 * opens. Each shown control and text has a size and lies
 * on the screen, and a touch at a control's centre reaches it and not a view on top of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Sleeps first, then runs whatever has been queued on the main looper by then; the wait is 300
     * ms by default and 1500 ms for the store list.
     */
    private fun idle(waitMs: Long = 300) {
        Thread.sleep(waitMs)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachScreenFromTheStartShowsItsControlsWhereATouchReachesThem() {
        // The !! fails if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        assertLaidOut("splash", splash.window.decorView)
        assertTrue(splash.findViewById<View>(R.id.animationView).isShown)

        // UserStart.run goes through the splash, the switcher and onboarding, and returns the
        // intent for the home that onboarding opens.
        val home = Robolectric.buildActivity(HomeActivity::class.java, UserStart.run(app)).setup().get()
        idle()
        val bar = home.binding.bottomView
        assertLaidOut("home", home.window.decorView)
        tap(bar.secondCheck)
        assertEquals(NavigationTab.MEMBERSHIP, home.globalNavigationViewModel.selectedTab.get())
        // The membership page's sign-in button, sent as its Dart side sends it, opens the sign-in screen.
        (home.tracker.currentFrag as FlutterSingleContainerFragment).sends("proceedLogin", null)
        val signIn = shadowOf(home).nextStartedActivity
        // The sign-in screen's class is taken from the started intent's component, so the test
        // never names that class.
        val login = Robolectric.buildActivity(Class.forName(signIn.component!!.className).asSubclass(Activity::class.java), signIn).setup().get()
        idle()
        assertLaidOut("sign-in", login.window.decorView)
        tap(bar.firstCheck)
        assertEquals(NavigationTab.HOME, home.globalNavigationViewModel.selectedTab.get())
        assertTrue(bar.firstCheck.isChecked && !bar.secondCheck.isChecked)

        tap(bar.closeButton)
        // single() fails unless exactly one navigation sheet fragment was added, and it is the
        // sheet dialog's window that gets checked, not home's.
        val sheet = home.supportFragmentManager.fragments.single { it is FlutterNavigationFragment } as FlutterNavigationFragment
        assertLaidOut("navigation sheet", sheet.dialog!!.window!!.decorView)
        sheet.dismiss()
        idle()

        // The home page's tap on a product's store stock, sent as its Dart side sends it.
        (home.tracker.currentFrag as FlutterSingleContainerFragment)
            .sends("openStoreSelection", mapOf("productId" to "E460028", "l2Id" to "E460028-57-M"))
        idle(1500)
        assertTrue(home.tracker.currentFrag is StoreSelectionFragment)
        assertLaidOut("store list", home.window.decorView)
    }

    /**
     * with(UserStart) brings into scope the FlutterEngine.sends extension, which is declared
     * inside that object.
     */
    private fun FlutterSingleContainerFragment.sends(method: String, arguments: Any?) =
        with(UserStart) { flutterEngineHolder.engine.sends(method, arguments) }

    /** A touch at the view's centre, sent to its window as the screen sends it. */
    private fun tap(view: View) {
        val (x, y) = centre(view)
        // The reach check runs before the events, so a tap on a covered control fails instead of
        // landing on whatever covers it.
        assertReached(view, x, y)
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up land at the same point, 50 ms apart, with no meta state, which makes a click
        // with no movement.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun centre(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Gives the centre in window coordinates; for example, a 40 x 48 px view at 20,100 gives
        // 40.0,124.0.
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    /** Each shown control (clickable), text, web page and list: a size, inside the window (or inside its scrolling list), and the first to get a touch at its centre. */
    private fun assertLaidOut(screenName: String, root: View) {
        val screen = Rect(0, 0, root.width, root.height)
        // A window of zero size fails at once, since nothing inside it could be checked.
        assertTrue("window of ${root.width} x ${root.height}", root.width > 0 && root.height > 0)
        fun walk(view: View, scrolled: Boolean) {
            // A hidden view is skipped along with its whole subtree.
            if (!view.isShown) return
            // A view counts as shown if it is clickable, holds non-blank text, or is a web page or
            // a list. Other views are only walked through.
            val shown = view.isClickable || (view is TextView && !view.text.isNullOrBlank()) || view is WebView || view is RecyclerView
            val bounds = Rect().also { view.getGlobalVisibleRect(it) }
            // Views inside a scrolling container are not checked themselves, since they can lie
            // off screen until scrolled to, but their children are still walked.
            if (shown && !scrolled) {
                // Robolectric's WebView does not measure itself: it is given what its layout params ask of its parent.
                val sized = if (view is WebView && view.layoutParams.width == MATCH_PARENT && view.layoutParams.height == MATCH_PARENT) view.parent as View else view
                assertTrue("$screenName: ${name(view)} is ${sized.width} x ${sized.height} px", sized.width > 0 && sized.height > 0)
                val at = IntArray(2).also { sized.getLocationInWindow(it) }
                // A list or page starts on the screen and scrolls the rest of itself into view (under an app bar, it is taller than what is left below the bar).
                val onScreen = if (view is RecyclerView || view is WebView) screen.contains(at[0], at[1]) && sized.getGlobalVisibleRect(Rect())
                    else screen.contains(Rect(at[0], at[1], at[0] + sized.width, at[1] + sized.height))
                assertTrue("$screenName: ${name(view)} at ${at[0]},${at[1]} ${sized.width} x ${sized.height} is off the ${screen.width()} x ${screen.height()} screen", onScreen)
                if (view.isClickable) centre(view).let { (x, y) -> assertReached(view, x, y) }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount)
                // Children count as scrolled once any ancestor can scroll forward in either
                // direction or has no visible rect, and the flag is never cleared further down the
                // tree.
                walk(view.getChildAt(i), scrolled || view.canScrollVertically(1) || view.canScrollHorizontally(1) || bounds.isEmpty)
        }
        walk(root, false)
    }

    /** What is on top at (x, y): the last-drawn shown view under it, deepest first, that takes touches or paints a background. */
    private fun assertReached(view: View, x: Float, y: Float) {
        fun hit(v: View, x: Float, y: Float): View? {
            // Coordinates are in the parent's space of v, and a point on the right or bottom edge
            // counts as outside.
            if (!v.isShown || x < v.left || y < v.top || x >= v.right || y >= v.bottom) return null
            // Children are tried last to first because later children are drawn on top, and the
            // deepest hit wins.
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0)
                // x and y are moved into the child's space by subtracting v's left and top and
                // adding its scroll offset.
                hit(v.getChildAt(i), x - v.left + v.scrollX, y - v.top + v.scrollY)?.let { return it }
            // A view that neither takes touches nor paints a background is passed through to the
            // view beneath it.
            return v.takeIf { it.isClickable || it.isLongClickable || it.background != null }
        }
        val root = view.rootView
        // The window coordinates are shifted by the root's own position so that they start in its
        // parent's space.
        val first = hit(root, x + root.left, y + root.top)
        var p: View? = first
        // Walks up from the hit view; the check passes only if the hit is the tapped view itself
        // or lies inside it.
        while (p != null && p !== view) p = p.parent as? View
        assertTrue("a touch on ${name(view)} reaches ${first?.let(::name)}", p === view)
    }

    private fun name(view: View): String {
        val parent = view.parent as? View
        val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        // For example, a TextView with id title and text Hi, inside a FrameLayout with no id,
        // gives TextView(title "Hi") in FrameLayout(), and the chain continues up to the root.
        return "${view.javaClass.simpleName}($id${(view as? TextView)?.text?.let { " \"$it\"" } ?: ""})" + (parent?.let { " in " + name(it) } ?: "")
    }
}
