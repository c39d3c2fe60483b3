/*
 * Wraps a Completable or Single so that a 401 leads to one device re-authorization and one fresh
 * call. The retry call is deferred, so it is built only after re-authorization completes. The
 * retry's own errors pass through without another retry, and a failed re-authorization ends the
 * call with its own error.
 */
package app.response

import app.devices.auth.AuthStateSource
import com.quamenix.data.common.SpaException
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * On an authorization failure (HTTP 401) with [retry] set, authorizes the device again through
 * [authState] and then runs [retryCall] once; any other error, or a 401 with [retry] unset, passes
 * through unchanged.
 */
fun withAuthRetry(
    request: Completable,
    authState: AuthStateSource,
    retry: Boolean,
    retryCall: () -> Completable
): Completable = request.onErrorResumeNext { error ->
    if (retry && isUnauthorized(error)) reauthorize(authState).andThen(Completable.defer(retryCall))
    else Completable.error(error)
}

/** [withAuthRetry] for a request that answers with a value. */
fun <T> withAuthRetrySingle(
    request: Single<T>,
    authState: AuthStateSource,
    retry: Boolean,
    retryCall: () -> Single<T>
): Single<T> = request.onErrorResumeNext { error: Throwable ->
    if (retry && isUnauthorized(error)) reauthorize(authState).andThen(Single.defer(retryCall))
    else Single.error(error)
}

/**
 * A 401 counts whether it arrives as a raw HttpException or as a SpaException such as
 * SchedulerProvider.mapError builds; a 403 passes through.
 */
private fun isUnauthorized(error: Throwable): Boolean =
    (error is HttpException && error.code() == 401) || (error is SpaException && error.statusCode == 401)

/** Resolves the device authorization afresh; completes once it is stored. */
private fun reauthorize(authState: AuthStateSource): Completable = Completable.create { emitter ->
    val subscription = authState.resolveDeviceHash(true).subscribe({ emitter.onComplete() }, { emitter.tryOnError(it) })
    // Disposing the Completable disposes the hash subscription; tryOnError drops a late error that
    // comes after disposal instead of sending it to the global error handler.
    emitter.setCancellable { subscription.dispose() }
}
