/*
 * Answers the crash-report channel by handling only CRASHLYTICS_RECORD_ERROR and giving every
 * other method notImplemented. For that method it reads the reason, information, fatal flag, build
 * id, exception text and Dart stack frames from the call, and hands each present value to the
 * object from yf.f_2.a() and to the log. It then passes an Exception carrying the composed message
 * and the rebuilt frames to firebase.c, and always replies success(null).
 */
package app.calratro

import com.google.firebase.perf.metrics.Trace
import jsbridge.WebBridgeMethod
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import timber.log.Timber

class CrashlyticsMethodHandler(delegate: BindingsDelegate, trace: Trace) : FlutterMethodCallHandler(delegate, trace) {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (resolveMethod(call)) {
            WebBridgeMethod.CRASHLYTICS_RECORD_ERROR -> {
                val firebase = yf.f_2.a()
                val reason = call.argument<String>("reason")
                val information = call.argument<String>("information")
                // A missing fatal flag counts as false, so the fatal-time step runs only for an
                // explicit true.
                val fatal = call.argument<Boolean>("fatal") ?: false
                val buildId = call.argument<String>("buildId")
                val exceptionMessage = call.argument<String>("exception") ?: "No exception message"
                val stackTraceElements = call.argument<List<Map<String, String>>>("stackTraceElements")

                // Example: exception "Boom" with no reason gives "Boom. Unknown reason", and
                // adding reason "in build" gives "Boom. Error thrown in build".
                var flutterErrorCausedBy = "$exceptionMessage. Unknown reason"
                var stackTrace: Array<StackTraceElement> = emptyArray()

                reason?.also {
                    flutterErrorCausedBy = "$exceptionMessage. Error thrown $it"
                    firebase.d("flutter_error_reason", "Thrown $flutterErrorCausedBy")
                    Timber.tag("FlutterCrashlytics"); Timber.d("reason: $flutterErrorCausedBy")
                }
                information?.also {
                    firebase.b(it)
                    Timber.tag("FlutterCrashlytics"); Timber.d("information: $it")
                }
                fatal.takeIf { it }?.also {
                    val currentTime = System.currentTimeMillis().toString()
                    firebase.a.d("flutter_error_fatal_record_time", currentTime); Timber.tag("FlutterCrashlytics"); Timber.d("fatal: $currentTime")
                }
                buildId?.also {
                    firebase.d("flutter_error_build_id", buildId); Timber.tag("FlutterCrashlytics"); Timber.d("buildId: $buildId")
                }
                firebase.d("flutter_error_exception", exceptionMessage); Timber.tag("FlutterCrashlytics"); Timber.d("exception: $exceptionMessage")

                stackTraceElements?.also {
                    // Each frame map becomes one StackTraceElement. Absent class, method or file
                    // keys become empty strings and an absent line becomes -1, while a line that
                    // is present must parse as an Int.
                    stackTrace = it.mapIndexed { _, frame ->
                        StackTraceElement(frame["class"].orEmpty(), frame["method"].orEmpty(), frame["file"].orEmpty(), frame["line"]?.toInt() ?: -1)
                    }.toTypedArray()
                    Timber.tag("FlutterCrashlytics"); Timber.d("Stack trace: $stackTrace")
                }

                // The message gets the "FlutterError - " prefix, and the stack trace is replaced
                // by the Dart frames, or left empty when none were sent.
                firebase.c(Exception("FlutterError - $flutterErrorCausedBy").apply { setStackTrace(stackTrace) })
                (result as io.flutter.plugin.common.MethodChannel.Result).success(null)
            }
            else -> (result as io.flutter.plugin.common.MethodChannel.Result).notImplemented()
        }
    }
}
