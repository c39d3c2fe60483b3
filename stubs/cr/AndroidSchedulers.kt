// RxAndroid 2's AndroidSchedulers under the obfuscated package `cr`.
package cr

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
