// Stand-in: the Flutter embedding's method-channel reply (io.flutter.plugin.common.MethodChannel.Result) under the name ResultCallback.
package callback

typealias ResultCallback = io.flutter.plugin.common.MethodChannel.Result
