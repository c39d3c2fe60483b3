/*
 * Two channels; code on both sides must use these exact strings to reach each other.
 */
package jsbridge

/**
 * The method channels between the app and the Flutter engine; [channelName] is the name both sides use.
 */
enum class FlutterChannel(val channelName: String) {
    FLUTTER_MAIN_CHANNEL("flutter_main_channel"),
    FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL("flutter_firebase_crashlytics_channel"),
}
