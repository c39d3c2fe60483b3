// RxJava 2's Completable.subscribeOn, doOnLifecycle and doOnComplete(Action) under their obfuscated names `m`, `g`
// and `e`, as the wallet's dialogs call them (beside CompletableOps.kt).
package app.remoteconfig

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** subscribeOn */
fun Completable.m(scheduler: Scheduler): Completable = subscribeOn(scheduler)

/** doOnLifecycle(onSubscribe, onError, onComplete, onTerminate) */
fun Completable.g(onSubscribe: Consumer<in Disposable>, onError: Consumer<in Throwable>, onComplete: Action, onTerminate: Action): Completable =
    doOnSubscribe(onSubscribe).doOnError(onError).doOnComplete(onComplete).doOnTerminate(onTerminate)

/** doOnComplete */
fun Completable.e(onComplete: Action): Completable = doOnComplete(onComplete)
