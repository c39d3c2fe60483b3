// RxJava 2's Single (io.reactivex.Single) under the obfuscated package `lr`, raw as app.catalogue.SettingsStore names it.
package lr

typealias r_2 = io.reactivex.Single<*>
