// Stand-in: the Flutter embedding's method-channel reply (io.flutter.plugin.common.MethodChannel.Result) under the name ActionCallback.
package action

typealias ActionCallback = io.flutter.plugin.common.MethodChannel.Result
