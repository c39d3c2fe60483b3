package deeplink

/** The AppsFlyer SDK's deep link listener, under the name the analytics trackers use. */
typealias DeepLinkCallback = com.appsflyer.deeplink.DeepLinkListener
