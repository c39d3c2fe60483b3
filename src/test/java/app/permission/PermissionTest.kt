/*
 * Exercises PermissionFragment as shown over HomeActivity, checking which dismiss callbacks fire,
 * and in what order, for each button. It also checks the up arrow of a full-screen prompt hosted
 * in DeepLinkActivity. show starts the app against the local backend, opens home, asks its
 * navigator for the prompt and finds it among the current fragment's children. calls then records
 * the listener callbacks. The main looper is idled after every step because fragment transactions
 * and click results are posted rather than run at once.
 */
package app.permission

import com.dorritor.ja.catalogue.all
import android.Manifest
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding.ProfileBinding
import app.network.SortOption
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.UserStart
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import backendstub.LocalBackend
import android.provider.Settings
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permission prompt as Navigator.showPermissionDialog shows it over home, and how it closes. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Shared by all listener callbacks, so the assertions check both which callbacks ran and their
     * order.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : PermissionFragment.PermissionDismissListener {
        override fun onDismissCancelled() { calls += "cancelled" }
        override fun onDismissCompleted() { calls += "completed" }
        override fun onDismiss() { calls += "dismiss" }
    }

    private fun show(type: SortOption): Pair<HomeActivity, PermissionFragment> {
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        home.navigator().showPermissionDialog(type, listener)
        // Without idling, the transaction that adds the prompt has not run and the lookup below
        // finds nothing.
        idle()
        val current = home.tracker.currentFrag!!
        // single() fails if the current fragment holds no prompt or more than one.
        return home to current.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun binding(prompt: PermissionFragment) = DataBindingUtil.getBinding<ProfileBinding>(prompt.requireView())!!

    @Test
    fun notNowClosesThePromptAsCompleted() {
        val (_, prompt) = show(SortOption.LOCATION_GPS_OFF)
        binding(prompt).countView.performClick()
        idle()

        assertFalse(prompt.isAdded)
        assertEquals(listOf("completed", "dismiss"), calls)
    }

    @Test
    fun confirmingAKindWithoutPermissionsClosesItAsCancelled() {
        val (_, prompt) = show(SortOption.LOCATION_DENIED)
        binding(prompt).titleView.performClick()
        idle()

        assertFalse(prompt.isAdded)
        assertEquals(listOf("cancelled", "dismiss"), calls)
    }

    @Test
    fun aDenialWithoutRationaleSendsTheUserToTheAppSettings() {
        val (home, prompt) = show(SortOption.CAMERA)
        binding(prompt).titleView.performClick()
        idle()

        // The confirm button must have requested exactly the camera permission. The denial is then
        // fed back to home as if the system dialog had answered.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        // A denial with no rationale to show is expected to open this app's details page in system
        // settings and to close the prompt as completed.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        assertFalse(prompt.isAdded)
        assertEquals(listOf("completed", "dismiss"), calls)
    }

    @Test
    fun fullScreenPromptsUpArrowGoesBackInAHostThatLeavesItToItsFragments() {
        UserStart.completeOnboarding(app)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-one.example/jp/ja/women/tops/t-shirts?path=1,x,3"))).setup().get()
        // Drains the activities the deep link started, so the assertion after the click sees only
        // what the up arrow opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val prompt = PermissionFragment().apply { arguments = bundleOf("permission_type" to SortOption.CAMERA, "display_type" to "full_screen", "has_back_button" to true) }
        deepLink.tracker.pushFragment(prompt, deepLink.tracker.defaultTransactionOptions)
        idle()

        // The first ImageButton in the prompt's first Toolbar is taken to be its up arrow.
        prompt.requireView().all().filterIsInstance<Toolbar>().first().all().filterIsInstance<ImageButton>().first().performClick()
        idle()

        // Back with nothing under the prompt opens home.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
