// Firebase Remote Config internals (firebase-config, not served by Maven Central) under R8's renamed names, as
// payment.PaymentDependencies builds them: b_2 = ConfigFetchHandler, c_2 = ConfigMetadataClient,
// d_2 = ConfigRealtimeHttpClient. No realtime connection is opened: the client only keeps what it was given.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import cache.CacheClient
import java.util.concurrent.ScheduledExecutorService
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi

class b_2

class c_2

class d_2(
    val app: FirebaseApp,
    val installations: FirebaseInstallationsApi,
    val fetchHandler: b_2,
    val activatedCache: CacheClient,
    val context: Context,
    val namespace: String,
    val listeners: Set<Any>,
    val metadataClient: c_2,
    val scheduledExecutor: ScheduledExecutorService
)
