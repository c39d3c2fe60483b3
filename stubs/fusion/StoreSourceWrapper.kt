// RxJava 2's io.reactivex.internal.fuseable.FuseToObservable (a Single that can hand itself on as an Observable) under the renamed name `fusion.StoreSourceWrapper`.
package fusion

typealias StoreSourceWrapper = io.reactivex.internal.fuseable.FuseToObservable<*>
