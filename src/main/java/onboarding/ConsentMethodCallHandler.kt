/*
 * Answers consent and onboarding calls from Flutter by mapping each call to a bridge method and
 * serving it through the shared delegate. Some calls answer at once, some hand the
 * `MethodChannel.Result` to the delegate so it can reply later, and unmatched methods go to the
 * parent handler. Saving onboarding data parses three JSON string arguments, and malformed JSON
 * becomes an empty collection. The nested callback turns a device hash into a success or an error
 * reply.
 */
package onboarding

import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonSyntaxException

import app.calratro.BindingsDelegate
import app.calratro.FlutterMethodCallHandler

import app.oblanex.isNotNullOrEmpty

import json.JsonParser

import jsbridge.WebBridgeMethod

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Custom handler(s) for consent flow related code for flutter
 * extends [FlutterMethodCallHandler]
 */
class ConsentMethodCallHandler(
    delegate: BindingsDelegate,
    trace: Trace
) : FlutterMethodCallHandler(delegate, trace) {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Methods not matched here reach `super.onMethodCall`, so the parent can serve them.
        when (resolveMethod(call)) {
            WebBridgeMethod.GET_SESSION_ID -> {
                result.success(delegate.getSessionId())
            }
            WebBridgeMethod.CCPA_CONTINUE_BUTTON_CLICKED -> {
                // The result is passed on unanswered, so the reply depends on the delegate
                // completing it after the permission request.
                delegate.requestLocationPermission(result)
            }
            WebBridgeMethod.GET_SHOULD_MIGRATE_CONSENT_FLAG -> {
                // The migrate-consent flag is read as whether location permission is already held.
                result.success(delegate.hasLocationPermission())
            }
            WebBridgeMethod.IS_EXISTING_USER_FOR_KR -> {
                // The splash is hidden before replying, and the answer is always false.
                delegate.hideSplash()
                result.success(false)
            }
            WebBridgeMethod.GET_DEVICE_HASH -> {
                // No reply is sent here; the callback replies once the delegate invokes it with a
                // hash.
                delegate.setNavigationListener(DeviceHashCallback(result))
            }
            WebBridgeMethod.SAVE_ONBOARDING_COMPLETION -> {
                val gson = JsonParser()
                // each value falls back to an empty collection when its JSON is malformed
                val genderList: List<*>? = try {
                    gson.fromJson(List::class.java, call.argument<String>("genderList"))
                } catch (e: JsonSyntaxException) {
                    emptyList<Any>()
                }
                val categoryList: List<*>? = try {
                    gson.fromJson(List::class.java, call.argument<String>("categoryList"))
                } catch (e: JsonSyntaxException) {
                    emptyList<Any>()
                }
                val fashionTasteMap: Map<*, *>? = try {
                    gson.fromJson(Map::class.java, call.argument<String>("fashionTasteMap"))
                } catch (e: JsonSyntaxException) {
                    emptyMap<Any, Any>()
                }
                // `orEmpty` turns null results into empty collections; the casts are unchecked, so
                // element types are not verified here and a wrong type fails only when an element
                // is used.
                @Suppress("UNCHECKED_CAST") delegate.saveOnboardingInfo(genderList.orEmpty() as List<String>, categoryList.orEmpty() as List<String>, fashionTasteMap.orEmpty() as Map<String, List<String>>)
                // Flutter receives a null success after the save call returns.
                result.success(null)
            }
            WebBridgeMethod.SET_SHOULD_MIGRATE_CONSENT_FLAG -> {
                val shouldMigrateConsentFlag = call.argument<Boolean>("shouldMigrateConsentFlag")
                // A missing flag leaves the setting unchanged, yet the call still succeeds.
                if (shouldMigrateConsentFlag != null) delegate.setAdsTrackingEnabled(shouldMigrateConsentFlag)
                result.success(null)
            }
            else -> super.onMethodCall(call, result)
        }
    }

    /**
     * Completes a pending device-hash call: a non-empty hash is sent as success, while null or ""
     * becomes an error with an empty code.
     */
    class DeviceHashCallback(val result: MethodChannel.Result) : (String?) -> Unit {

        override fun invoke(deviceHash: String?) {
            val hasValue = deviceHash.isNotNullOrEmpty()
            if (hasValue) {
                result.success(deviceHash)
            }
            else result.error("", "DeviceHash is null or Empty", null)
        }
    }

}
