package com.dorritor.ja.catalogue

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.callbacks.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FlutterChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start as a new user goes through it, the Flutter pages' calls sent as their Dart side sends them: the launcher,
 * home without a region, the country switcher's pick (which runs the start flow), then onboarding's completion.
 */
object UserStart {
    private val main = FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName

    private val answered = object : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    /** A call that the engine's Dart side sends to the app on the main channel. */
    fun FlutterEngine.sends(method: String, arguments: Any?) =
        c.d.deliverToPlatform(main, MethodCall(method, arguments), answered)

    /** Onboarding completed on the page that [intent] opens; returns what it opens next (home, or the pending link). */
    fun completeOnboarding(app: App, intent: Intent = Intent(app, OnboardingFlutterActivity::class.java)): Intent {
        val onboarding = Robolectric.buildActivity(OnboardingFlutterActivity::class.java, intent).setup().get()
        onboarding.flutterHost.engine.sends("saveOnboardingCompletion",
            mapOf("genderList" to "[\"WOMEN\"]", "categoryList" to "[\"tops\"]", "fashionTasteMap" to "{}"))
        return shadowOf(app).nextStartedActivity
    }

    /** Launcher, home, the switcher (Japan picked), onboarding: returns the intent of the home that onboarding opens. */
    fun run(app: App): Intent {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get().navigateNext()
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        switcher.provideFlutterEngine(switcher).sends("updateSelectedCountry",
            mapOf("countryCode" to "jp", "languageCode" to "ja", "from" to "onboarding"))
        return completeOnboarding(app, shadowOf(app).nextStartedActivity)
    }

    /** A link that home's Flutter page opens (bridge openRoute): the route that the app sends back to a page. */
    fun homePageOpens(home: HomeActivity, link: String): Uri {
        shadowOf(Looper.getMainLooper()).idle()
        val messenger = (home.tracker.currentFrag as FlutterSingleContainerFragment).flutterEngineHolder.engine.c.d
        val sent = mutableListOf<MethodCall>()
        messenger.setDartHandler(main) { call, result -> sent += call; result.success(null) }
        messenger.deliverToPlatform(main, MethodCall("openRoute", mapOf("url" to link)), answered)
        shadowOf(Looper.getMainLooper()).idle()
        return Uri.parse(sent.single { it.method == "openFlutterRoute" }.argument<String>("path"))
    }
}

/** The view and every view under it, depth first, as the tests look up what a screen shows. */
fun android.view.View.all(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
