// AppsFlyer's deep-link listener (com.appsflyer.deeplink.DeepLinkListener) under the renamed package `deeplink`.
package deeplink

typealias DeepLinkCallback = com.appsflyer.deeplink.DeepLinkListener
