/*
 * Maps the remote's entity to T with the converter and publishes each result: configs replay the
 * latest one to stream, and failures, including a mapper exception, go once to errors.
 */
package remoteconfig

import app.response.Converter
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Loads the remote configuration through [remote] and hands each loaded config, mapped by
 * [mapper], to [stream]; each failed load goes to [errors].
 */
class RemoteConfigRepository<T : Any>(
    private val remote: RemoteConfigRemote,
    private val mapper: Converter<T, RemoteConfigEntity>,
) : RemoteConfigSource<T> {
    /**
     * Behavior subject: a late subscriber to stream still gets the last loaded config.
     */
    private val configs = BehaviorSubject.create<T>()
    /**
     * Publish subject: a failure reaches only the subscribers present when it happens.
     */
    private val failures = PublishSubject.create<Throwable>()

    override val stream: Observable<T> get() = configs.hide()
    override val errors: Observable<Throwable> get() = failures.hide()

    /**
     * andThen starts the load only after activation completes, so the load reads the new values;
     * the loaded config still reaches stream although this Completable drops it.
     */
    override fun warmUp(): Completable =
        remote.fetchAndActivate().andThen(fetchAppStatus()).ignoreElement()

    override fun fetchAppStatus(): Single<T> =
        remote.fetch()
            .map { mapper.convert(it) }
            .doOnSuccess { configs.onNext(it) }
            .doOnError { failures.onNext(it) }
}
