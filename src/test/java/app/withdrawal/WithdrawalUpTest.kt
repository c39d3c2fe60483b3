/*
 * Opens a deep link once onboarding is done, then pushes WithdrawalFragment onto the deep-link
 * activity's fragment stack. It taps the first image button in the fragment's toolbar and expects
 * home to start, as back would do with nothing under the screen.
 */
package app.withdrawal

import com.dorritor.ja.catalogue.all
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.UserStart
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The withdrawal screen in a host that leaves the toolbar's up arrow to its fragments. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalUpTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun upArrowGoesBackLikeTheBackButton() {
        UserStart.completeOnboarding(app)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-one.example/jp/ja/women/tops/t-shirts?path=1,x,3"))).setup().get()
        // Drains the activities the link started, so the assertion below sees only what the tap
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        deepLink.tracker.pushFragment(WithdrawalFragment(), deepLink.tracker.defaultTransactionOptions)
        // Runs the fragment transaction so that the fragment has a view to search.
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = deepLink.tracker.currentFrag!!.requireView().all().filterIsInstance<Toolbar>().first()
        // The toolbar's first image button is taken as its up arrow.
        toolbar.all().filterIsInstance<ImageButton>().first().performClick()
        // Runs whatever the click leaves queued on the main thread before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Back with nothing under the screen opens home.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
