/*
 * Robolectric tests of the native settings screens, run inside a HomeActivity started against the
 * local backend. Each test pushes a settings fragment onto the navigator's current host and drives
 * it through its view model's subjects, as a tap would. It then drains the main looper, sleeping
 * first wherever the screen's timers must run out. Assertions read what was stored in preferences,
 * which activity or route was opened, and which fragment the home tracker shows on top.
 */
package app.settings2

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.SingleButtonBinding
import androidx.fragment.app.Fragment
import app.callbacks.FlutterSingleContainerFragment
import app.model.home.IxtaVoSettingOption
import app.model.home.SettingsMenuItem
import app.model.home.VideoAutoPlayOption
import app.pending.PendingQueue
import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.quamenix.data.preferences.entity.VideoSetting
import jsbridge.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import backendstub.LocalBackend
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native settings screens, pushed into home as its navigator pushes fragments, and what they store or open. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    companion object {
        /**
         * LocalBackend itself serves as the class rule for the whole class.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Starts the app against the backend before building the activity, then drains what setup
     * posted.
     */
    private fun home(): HomeActivity {
        LocalBackend.startApp(app)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Uses the host's own default options, so the push matches the app's navigation.
     */
    private fun push(home: HomeActivity, fragment: Fragment) {
        val host = home.navigator().getCurrentHost()!!
        host.pushFragment(fragment, host.defaultOptions)
        idle()
    }

    /** Taps pass the screens' throttle, debounce and ripple delay on Rx's own timers before they reach the main thread. */
    private fun idle(waitMs: Long = 0) {
        // The sleep lets timers on other threads fire; the idle then runs what they posted to the
        // main looper.
        if (waitMs > 0) Thread.sleep(waitMs)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openSettings(): Pair<HomeActivity, AppSettingFragment> {
        val home = home()
        val settings = AppSettingFragment()
        push(home, settings)
        return home to settings
    }

    /**
     * Emits the row straight into the view model rather than clicking a view; 400 ms is the wait
     * these tests give a row tap before checking what it opened.
     */
    private fun tap(settings: AppSettingFragment, item: SettingsMenuItem) {
        settings.viewModel.menuSelections.onNext(item)
        idle(400)
    }

    @Test
    fun videoSettingStoresTheChosenAutoPlay() {
        val (home, settings) = openSettings()
        tap(settings, SettingsMenuItem.VIDEO_SETTING)
        // The row must have pushed the video screen on top of settings.
        val video = home.tracker.currentFrag as VideoSettingFragment

        video.viewModel.optionSelections.onNext(VideoAutoPlayOption.PLAY_OFF)
        // The option choice is given a longer wait, 900 ms, before its stored value is read.
        idle(900)

        assertEquals(VideoSetting.PLAY_OFF, home.commonPreferences.getVideoSetting())
    }

    @Test
    fun chatSettingStoresTheChosenOptionAndMarksOnlyIt() {
        val (home, settings) = openSettings()
        tap(settings, SettingsMenuItem.IQ_CHAT_SETTING)
        val chat = home.tracker.currentFrag as IxtaVoSettingFragment

        chat.viewModel.optionSelections.onNext(IxtaVoSettingOption.OFF)
        idle(400)

        assertEquals(IxtaVoSetting.OFF, home.commonPreferences.getChatSetting())
        // Every enum option is checked, so exactly one may report selected after the choice.
        assertEquals(listOf(IxtaVoSettingOption.OFF), IxtaVoSettingOption.values().filter { it.selected })
    }

    @Test
    fun countrySwitcherRowOpensTheSwitcherWithTheCurrentCountry() {
        val (_, settings) = openSettings()
        tap(settings, SettingsMenuItem.COUNTRY_SWITCHER)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(CountrySwitcherFlutterActivity::class.java.name, next.component?.className)
        // The switcher receives a path whose query names the settings screen as its source and
        // "jp" as the current country.
        val query = Uri.parse(next.getStringExtra("arg_path"))
        assertEquals("setting", query.getQueryParameter("from"))
        assertEquals("jp", query.getQueryParameter("currentCountry"))
    }

    @Test
    fun notificationRecheckButtonOpensTheNotificationSettingsRoute() {
        val (home, settings) = openSettings()
        val recheck = NotificationRecheckDialogFragment()
        ui.showFragmentDialog(recheck, home.supportFragmentManager, "recheck")
        idle()

        // The dialog's inflated root is the first child of its content frame.
        val content = recheck.requireDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Its two texts and its button show words.
        val words = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TextView>().map { it.text }
        // The list itself is the failure message, so a failing run shows what was found.
        assertTrue(words.toString(), words.size == 3 && words.none { it.isBlank() })
        // The button is reached through the root's data binding.
        DataBindingUtil.getBinding<SingleButtonBinding>(content)!!.actionButton.performClick()
        idle()

        // The tap dismisses the dialog as well as opening the route.
        assertFalse(recheck.isAdded)
        val route = home.tracker.currentFrag as FlutterSingleContainerFragment
        assertEquals(FeatureType.NOTIFICATION_SETTINGS.route, route.requireArguments().getString("arg_path"))
        // The route is pushed over settings, which stays on the tab's stack (put away, not removed).
        assertTrue(settings.isAdded || settings.isDetached)
    }

    @Test
    fun shoppingPreferencesApplyWithoutAGenderShowsItsHint() {
        // PendingQueue is a shared object whose items outlive a test, so it is emptied first.
        PendingQueue.items.clear()
        val home = home()
        val preferences = ShoppingPreferenceFragment()
        push(home, preferences)

        // SingletonHolder serves as the click's event value.
        preferences.viewModel.applyClick.onNext(SingletonHolder)
        idle()

        assertEquals(View.VISIBLE, preferences.shoppingPreferenceGenderItem.binding!!.subtitleText.visibility)
        assertFalse(preferences.viewModel.isCompleted.get())
        // Applying without a gender leaves the preferences screen on top, shows its hint and does
        // not complete.
        assertTrue(home.tracker.currentFrag === preferences)
    }
}
