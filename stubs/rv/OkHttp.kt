// OkHttp's okhttp3.OkHttpClient under the obfuscated name `rv.w_2` (Java callers name okhttp3 directly).
package rv

typealias w_2 = okhttp3.OkHttpClient
