package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.callbacks.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.FeatureType
import jsbridge.FlutterChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Flutter pages opened through Navigator.openRoute in a host activity, and the bridge their container attaches. */
@RunWith(RobolectricTestRunner::class)
class NavigatorRoutesTest {

    private val main = FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName

    /** A host whose screen is one Flutter container (the withdrawn gate, as the start opens it). */
    private val host: ActivityController<WithdrawnActivity> = Robolectric.buildActivity(
        WithdrawnActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WithdrawnActivity::class.java)
    ).setup()
    private val navigator get() = host.get().navigator()

    private fun top() = navigator.getCurrentHost()!!.currentFragment()

    private fun shown(): FlutterSingleContainerFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return top() as FlutterSingleContainerFragment
    }

    /** Plays the Dart side of the container's engine: records what the app sends to the page. */
    private fun dartSide(container: FlutterSingleContainerFragment): MutableList<MethodCall> {
        val sent = mutableListOf<MethodCall>()
        container.flutterEngineHolder.engine.c.d.setDartHandler(main) { call, result -> sent += call; result.success(null) }
        return sent
    }

    private fun reply() = object : MethodChannel.Result {
        var answer = ""
        override fun success(result: Any?) { answer = "success" }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error" }
        override fun notImplemented() { answer = "notImplemented" }
    }

    @Test
    fun flutterAsksForAProductThroughTheContainersBridgeAndTheRouteGoesBackToIt() {
        val container = shown()
        val sent = dartSide(container)
        val reply = reply()
        // The container's own attachment: Flutter's call reaches this screen through its engine's main channel.
        container.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall("openPDP", mapOf("productId" to "E1", "colorDisplayCode" to "09")), reply)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FeatureType.WITHDRAWN.route, container.arguments!!.getString("arg_path"))
        assertEquals("success", reply.answer)
        // The route goes to the page already shown; no second container is pushed.
        assertSame(container, top())
        val call = sent.single()
        assertEquals("openFlutterRoute", call.method)
        val route = Uri.parse(call.argument<String>("path"))
        assertEquals(FeatureType.PDP.route, route.path)
        assertEquals("E1", route.getQueryParameter("productId"))
        assertEquals("09", route.getQueryParameter("colorDisplayCode"))
    }

    @Test
    fun routeForAPausedContainerWaitsUntilItResumes() {
        val container = shown()
        val sent = dartSide(container)
        host.pause()
        navigator.openProductSearch("shirt", isFocusOnSearchBar = false)
        assertTrue(sent.isEmpty())

        host.resume()
        shadowOf(Looper.getMainLooper()).idle()
        val route = Uri.parse(sent.single().argument<String>("path"))
        assertEquals(FeatureType.PRODUCT_SEARCH.route, route.path)
        assertEquals("shirt", route.getQueryParameter("searchBarText"))
    }

    @Test
    fun closedContainerNoLongerAnswersFlutter() {
        val container = shown()
        host.pause().stop().destroy()
        val reply = reply()
        container.flutterEngineHolder.engine.c.d.deliverToPlatform(main, MethodCall("openPDP", mapOf("productId" to "E1")), reply)
        assertEquals("notImplemented", reply.answer)
    }
}
