/*
 * Declares the Flutter screens' use case without implementing it. Its types are RxJava 3, unlike
 * the RxJava 2 types used in other files, so callers on the older library must bridge them.
 */
package flutter

import app.events.Signal
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * What the Flutter screens' common view model asks of its use case: stored values, the app's update
 * status, the Flutter remote config and the writes that Flutter hands over.
 */
interface FlutterCommonUseCase {
    /**
     * Returns the model directly rather than through a stream.
     */
    fun getFlutterRemoteConfig(): FlutterRemoteConfigBusinessModel
    /**
     * Answers synchronously.
     */
    fun isRemoteConfigRefreshNeeded(): Boolean
    /**
     * Emits the model once or fails.
     */
    fun fetchFlutterRemoteConfig(): Single<FlutterRemoteConfigBusinessModel>
    /**
     * The list parameter may be null.
     */
    fun getValues(list: List<String>?): Single<Map<*, *>>
    fun checkStatus(): Single<Boolean>
    fun performUpdate(): Single<Signal>
    /**
     * Completes with no value or fails; the same holds for the other Completable methods.
     */
    fun submit(first: String?, second: String?): Completable
    /**
     * Unlike the submit and post parameters, url and value cannot be null.
     */
    fun setUrlValue(url: String, value: String): Completable
    fun post(first: String?, second: String?, third: String?, flag: Boolean): Completable
    fun updateList(list: List<String>?): Completable
    fun getText(): Single<String>
}
