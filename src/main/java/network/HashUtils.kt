/*
 * Static helpers, exposed to Java through @JvmStatic, that each wrap one library call: Retrofit
 * service creation, RxJava's hide operator, ViewModelProvider lookup, SharedPreferences writes and
 * Timber logging. Several functions are aliases with identical bodies; for example, the six
 * view-model getters all end in getViewModel, so they behave the same.
 */
package network

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.RetrofitProvider
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Helpers the app's providers and screens share: building a Retrofit service, reading a subject
 * as a plain stream, getting an activity-scoped view model, writing a preference, logging.
 */
object HashUtils {

    /**
     * The service of the given interface, made by the Retrofit that [factory] keeps for this
     * client and base URL. Each named argument must be present.
     */
    @JvmStatic
    fun <T> createService(
        factory: RetrofitProvider?, factoryName: String,
        client: OkHttpClient?, clientName: String,
        baseUrl: String?, baseUrlName: String,
        okHttpClient: OkHttpClient, url: String,
        service: Class<T>
    ): T {
        // Each check throws IllegalArgumentException with a message built from the name argument;
        // for example, a factoryName of "provider" gives "provider must not be null".
        requireNotNull(factory) { "$factoryName must not be null" }
        requireNotNull(client) { "$clientName must not be null" }
        requireNotNull(baseUrl) { "$baseUrlName must not be null" }
        // The Retrofit comes from factory for okHttpClient and url; create returns a proxy
        // implementing the service interface.
        return factory.getRetrofit(okHttpClient, url).create(service)
    }

    /** The subject as a stream that readers cannot publish to. */
    @JvmStatic
    fun <T> asObservable(subject: Subject<T>, source: Observable<T>): io.reactivex.internal.operators.observable.ObservableHide<T> =
        io.reactivex.internal.operators.observable.ObservableHide(source)

    /**
     * Same body as asObservable: it wraps source in ObservableHide, so the returned stream cannot
     * be cast back to a Subject.
     */
    @JvmStatic
    fun <T> hide(subject: Subject<T>, source: Observable<T>): io.reactivex.internal.operators.observable.ObservableHide<T> =
        io.reactivex.internal.operators.observable.ObservableHide(source)

    /** The view model of the given class, kept by the owner (an activity or a fragment). */
    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        ViewModelProvider(owner, factory)[type]

    /**
     * Aliases of getViewModel. The owner alone decides the scope, so pass the activity for an
     * activity-wide instance; none of these looks up the activity itself.
     */
    @JvmStatic
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        getViewModel(owner, factory, type)

    @JvmStatic
    fun <T : ViewModel> activityViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        getViewModel(owner, factory, type)

    @JvmStatic
    fun <T : ViewModel> provideActivityViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        getViewModel(owner, factory, type)

    @JvmStatic
    fun <T : ViewModel> provideViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        getViewModel(owner, factory, type)

    @JvmStatic
    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, type: Class<T>): T =
        getViewModel(owner, factory, type)

    /** Writes an int preference. */
    @JvmStatic
    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        // apply writes to disk in the background and reports no failure; the new value is visible
        // in memory at once.
        preferences.edit().putInt(key, value).apply()
    }

    /** Logs the message and its argument under the tag, as a warning. */
    @JvmStatic
    fun warn(message: String, arg: Any?, tag: String) {
        // "%s%s" joins message and arg with no separator, so the message must carry its own
        // spacing; a null arg prints as "null".
        Timber.tag(tag).w("%s%s", message, arg)
    }

    /** Logs the message and its argument under the tag, as an error. */
    @JvmStatic
    fun error(message: String, arg: Any?, tag: String) {
        // Same formatting as warn, logged at error level.
        Timber.tag(tag).e("%s%s", message, arg)
    }
}
