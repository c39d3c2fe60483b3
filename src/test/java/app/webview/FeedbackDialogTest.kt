/*
 * Robolectric tests of the feedback dialog that a WebFragment2 shows in home. webPageInHome boots
 * the app and home against the local backend and pushes a cart web page onto the navigator's
 * current host. showDialog then runs the same dispatch the page's handler posts and finds the
 * dialog in either fragment manager. The tests check that the dialog shares the page's view model
 * and fills its text, and that only its feedback choice starts an activity.
 */
package app.webview

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch3.DispatchRunnable
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feedback dialog a web page in home posts after a checkout: it shows and shares the page's view model. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun webPageInHome(): Pair<HomeActivity, WebFragment2> {
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = WebFragment2.newInstance("https://example.com/cart", "cart", true, false)
        val host = home.navigator().getCurrentHost()!!
        // Pushed with the host's default options and then idled, so the page is current and
        // attached before any dialog is shown on it.
        host.pushFragment(web, host.defaultOptions)
        shadowOf(Looper.getMainLooper()).idle()
        return home to web
    }

    private fun showDialog(web: WebFragment2): FeedbackDialogFragment {
        // What the page's checkout-complete handler posts to the UI thread.
        DispatchRunnable(web, 17).run()
        shadowOf(Looper.getMainLooper()).idle()
        // Both fragment managers are searched, since the dialog may be added to either one. single
        // with isAdded fails if no dialog, or more than one, is attached.
        return (web.parentFragmentManager.fragments + web.childFragmentManager.fragments)
            .filterIsInstance<FeedbackDialogFragment>().single { it.isAdded }
    }

    @Test
    fun feedbackDialogShowsOverTheWebPageWithItsViewModel() {
        val (_, web) = webPageInHome()
        val dialog = showDialog(web)
        assertSame(web.viewModel, dialog.viewModel)
        // Its descriptions and its three choices show words.
        val root = dialog.binding.root as ViewGroup
        val words = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().map { it.text }
        // Exactly five direct text views must exist and none may be blank. The list of words is
        // passed as the failure message.
        assertTrue(words.toString(), words.size == 5 && words.none { it.isBlank() })
    }

    @Test
    fun cancelClosesTheDialogAndOnlyTheFeedbackChoiceOpensTheFeedbackForm() {
        val (home, web) = webPageInHome()
        showDialog(web).binding.label.performClick() // cancel_text_view
        shadowOf(Looper.getMainLooper()).idle()
        // No activity was started, so cancel only closed the dialog.
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // A new dialog is shown, because cancel removed the first one.
        showDialog(web).binding.value.performClick() // feedback_text_view
        shadowOf(Looper.getMainLooper()).idle()
        val form = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, form.action)
        // The form is opened as a view intent whose URL carries the platform in its query.
        assertTrue(form.dataString!!.contains("os=android"))
    }
}
