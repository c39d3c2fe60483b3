/*
 * Reports the outcome of device-token registration back to Flutter. Invoking it logs the event and
 * sends a map with a single "success" key to the activity's Flutter host through the activity's
 * view model.
 */
package onboarding

import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity

import rxerrors.OutcomeType

import timber.log.Timber

import jsbridge.ChannelMethod

class DeviceTokenRegisteredHandler(val activity: OnboardingFlutterActivity) : (OutcomeType) -> Unit {

    override fun invoke(outcomeType: OutcomeType) {
        // Timber applies this tag only to the next log call.
        Timber.tag("Android consent flow:")
        Timber.d("success to register device token from native side")
        val outcome = outcomeType == OutcomeType.Success
        // For example, `OutcomeType.Success` sends {"success": true}, and any other outcome sends
        // false.
        val result = mapOf(Pair("success", outcome))
        activity.singleContainerViewModel.sendToFlutter(activity.flutterHost, ChannelMethod.DID_REGISTER_DEVICE_TOKEN, result)
    }
}
