// RxJava 2's io.reactivex.Scheduler and io.reactivex.schedulers.Schedulers, and RxAndroid's AndroidSchedulers, under the
// renamed package `schedulers` (Schedulers and UiSchedulers give mainThread(), RxSchedulers gives io()).
package schedulers

typealias Scheduler = io.reactivex.Scheduler
typealias RxSchedulers = io.reactivex.schedulers.Schedulers
typealias Schedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias UiSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
