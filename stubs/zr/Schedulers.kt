// RxJava 2's io.reactivex.schedulers.Schedulers under the obfuscated package `zr`.
package zr

typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias RxSchedulers = io.reactivex.schedulers.Schedulers
