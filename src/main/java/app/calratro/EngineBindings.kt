/*
 * Creates a Flutter engine for one feature from the shared engine group, configured with an
 * entrypoint built from the name "main", a fixed list of config arguments and a route, and opens a
 * main and a crashlytics MethodChannel on it. attach() installs handlers on both channels and
 * starts the feature's Trace. detach() undoes both steps.
 */
package app.calratro

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import flutter.FlutterEntryPointConfigData
import flutterengine.EngineGroupHolder
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import jv.d0_2
import onboarding.ConsentMethodCallHandler
import androidx.fragment.app.FragmentActivity
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

class EngineBindings(val delegate: BindingsDelegate, val feature: FeatureType, entryPoint: String?, context: FragmentActivity, config: FlutterEntryPointConfigData) {
    /**
     * Lazy, so the Trace and the qh.c_2.a() call before it happen only on the first getTrace call.
     */
    private val trace = lazy {
        qh.c_2.a()
        Trace(feature.traceLabel, ai.e_2.E, d0_2(), rh.a_2.a(), GaugeManager.getInstance())
    }
    val engine: io.flutter.embedding.engine.a_2
    val mainChannel: MethodChannel
    val crashlyticsChannel: MethodChannel
    init {
        val entrypoint = ap.a_2.b_2(wo.a_2.a().a.d.b, "main")
        // Passed as the last argument: "true" for every feature except SINGLE_CONTAINER, which
        // passes "false".
        val isNotSingleContainer = feature != FeatureType.SINGLE_CONTAINER
        val engineConfig = io.flutter.embedding.engine.b_2.b_3(context).also {
            it.b = entrypoint
            // Arguments handed to the Dart entrypoint.
            it.d = listOf(config.env, config.brand, config.region, config.locale, config.sessionId, config.trackingId, config.platform, config.frAppPlatformVersion, config.frAppVersion, config.userAgent, config.isTestBuild, isNotSingleContainer.toString())
            // The route is entryPoint trimmed when it is non-null, otherwise feature.route. For
            // example " /home " becomes "/home", while a whitespace-only entryPoint becomes an
            // empty route rather than feature.route.
            it.c = entryPoint?.trim() ?: feature.route
        }
        val engineGroup = EngineGroupHolder.engineGroup
        engine = engineGroup.a(engineConfig)
        mainChannel = MethodChannel(engine.c.d, FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName)
        crashlyticsChannel = MethodChannel(engine.c.d, FlutterChannel.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL.channelName)
    }
    fun getTrace(): Trace = trace.value
    fun attach() {
        Timber.tag("flutter-android"); Timber.d("EngineBindings: attach")
        val handler = when (feature) {
            // The onboarding and consent features get the consent flow's handler; every other feature uses the generic one.
            jsbridge.FeatureType.CONSENT, jsbridge.FeatureType.ONBOARDING -> ConsentMethodCallHandler(delegate, getTrace())
            else -> FlutterMethodCallHandler(delegate, getTrace())
        }
        mainChannel.setMethodCallHandler(handler)
        crashlyticsChannel.setMethodCallHandler(CrashlyticsMethodHandler(delegate, getTrace()))
        // The trace starts only after both handlers are installed, and detach stops the same
        // lazily created instance.
        getTrace().start()
    }
    companion object {
        fun detach(bindings: EngineBindings) {
            bindings.also { it.mainChannel.setMethodCallHandler(null); it.crashlyticsChannel.setMethodCallHandler(null) }.getTrace().stop()
            Timber.tag("flutter-android"); Timber.d("EngineBindings: detached")
        }
    }
}
