// Stand-in for the Flutter embedding's method-channel classes under their obfuscated names in package lp (the reply type also as ActionCallback).
package lp

typealias MethodChannel = io.flutter.plugin.common.MethodChannel
typealias MethodCall = io.flutter.plugin.common.MethodCall
typealias h = io.flutter.plugin.common.MethodChannel.Result
typealias ActionCallback = io.flutter.plugin.common.MethodChannel.Result
