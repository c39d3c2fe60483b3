/*
 * A base activity that wraps its context with a locale, receives an injected view model factory,
 * navigator and store source, and listens for two in-process broadcast actions while it lives. The
 * receiver is registered in onCreate and unregistered in onDestroy. A "start geoFence" broadcast
 * loads a store and hands it, with the order number, to a location handler. An "enter store"
 * broadcast shows a popup on the current fragment, but only in HomeActivity. The single in-flight
 * store load is kept in disposable and replaced on each broadcast, and both disposables are
 * released in onDestroy.
 */
package com.dorritor.ja.catalogue.view.mobile

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks.ReportErrorHandler
import app.callbacks.StoreLocationHandler
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.settings.LocaleContextWrapper
import app.navigation.Navigator
import store.StoreSource
import util.BooleanParser

@Suppress("SpellCheckingInspection")
open class BaseActivity : AppCompatActivity() {

    /**
     * Filled by dependency injection; reading it before injection throws
     * UninitializedPropertyAccessException, as with the other injected fields.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var navigator: Navigator

    /** The navigator, for the callers that reach it through a call. */
    fun navigator(): Navigator = navigator

    @Inject
    lateinit var storeDetailUseCase: StoreSource

    /**
     * Starts as a no-op Disposable so the receiver can dispose it before any load has begun; it
     * holds only the latest store load.
     */
    protected var disposable: Disposable = Disposable.empty()

    /**
     * For subclasses' subscriptions; it is disposed in onDestroy, after which anything added to it
     * is disposed at once.
     */
    protected val compositeDisposable = CompositeDisposable()

    // Starts store tracking for a pickup order, or shows the pickup popup once the store is entered
    val broadcastReceiver = object : BroadcastReceiver() {
        // Actions other than the two filtered ones fall through the when and do nothing.
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                "start geoFence" -> {
                    val orderNo = intent.extras?.getString("order no")
                    val storeId = intent.extras?.getString("store id")
                    // Both extras are required; if either is missing, no load starts and no error
                    // is reported.
                    if (orderNo != null && storeId != null) {
                        // Cancels an earlier store load so only the latest order's result reaches
                        // StoreLocationHandler.
                        disposable.dispose()
                        // The store load is bridged to an RxJava 3 Single, delivered on the main
                        // thread, with failures going to ReportErrorHandler.
                        disposable = RxJavaBridge.toV3Single(StoreSource.loadStore(storeDetailUseCase, storeId))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                ReportErrorHandler,
                                StoreLocationHandler(this@BaseActivity, orderNo)
                            )
                    }
                }
                "enter store" -> {
                    // Only a HomeActivity has the tracker used here; any other activity ignores
                    // this action.
                    if (this@BaseActivity is HomeActivity) {
                        (intent.extras?.getString("store name") to intent.extras?.getString("order no")).apply {
                            // In the pair, first is the store name and second the order number;
                            // with no current fragment, no popup is shown.
                            tracker.currentFragment()?.apply {
                                BooleanParser.showPopup(
                                    bundleOf(
                                        "orderNo" to second,
                                        "storeName" to first
                                    ), this,
                                    "showBopPopup"
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Every resource lookup in the activity goes through the locale-wrapped context set here.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The geofence's in-process broadcasts reach broadcastReceiver while this activity lives.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("start geoFence").apply { addAction("enter store") })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the receiver stops getting broadcasts once the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        // Cancels a pending store load along with any subscriptions that subclasses added.
        disposable.dispose()
        compositeDisposable.dispose()
    }

}
