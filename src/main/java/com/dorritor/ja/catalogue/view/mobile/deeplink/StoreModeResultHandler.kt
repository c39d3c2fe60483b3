/*
 * Completes a store-mode deep-link result once a remote config arrives. It looks for a
 * storeModePocStores entry whose storeId equals the link's deep_link_sub1 value. A match opens the
 * store mode route with no route parameters, and no match opens home. The activity is finished in
 * every case.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

import com.appsflyer.deeplink.DeepLinkResult
import jsbridge.FeatureType
import logging.Logger
import app.remoteconfig.RemoteConfigBusinessModel
import text.fillRoute

class StoreModeResultHandler(
    private val result: DeepLinkResult,
    private val activity: DeepLinkActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for any argument that is not a
        // RemoteConfigBusinessModel, including null.
        val remoteConfig = p1 as RemoteConfigBusinessModel
        val deepLink = result.deepLink
        val deepLinkSub = deepLink.getStringValue("deep_link_sub1")

        // Store whose id equals deep_link_sub1; home is opened when there is none.
        val firstPocStore = remoteConfig.storeModePocStores.firstOrNull {
            it.storeId == deepLinkSub
        }

        Logger.verbose("POCStore: ${remoteConfig.storeModePocStores}")

        firstPocStore?.let {
            // Open the store mode page.
            activity.navigator().openRoute(
                path = FeatureType.STORE_MODE.route.fillRoute(emptyMap())
            )
        } ?: kotlin.run { activity.navigator().openHome() }
        // Runs after either navigation, so this activity always closes.
        activity.finish()
    }
}
