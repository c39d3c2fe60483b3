// javax.inject.Provider (as Dagger uses it) under the obfuscated package `es`.
package es

typealias a_2<T> = javax.inject.Provider<T>
typealias Provider<T> = javax.inject.Provider<T>
