// Retrofit's retrofit2.Response and its RxJava 2 adapter's retrofit2.adapter.rxjava2.Result under the obfuscated package `lw`.
package lw

typealias d_2<T> = retrofit2.Response<T>
typealias Response<T> = retrofit2.Response<T>
typealias Result<T> = retrofit2.adapter.rxjava2.Result<T>
