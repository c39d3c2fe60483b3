// AndroidX core's ContextCompat (androidx.core.content) under the obfuscated package `h0`.
package h0

typealias a_2 = androidx.core.content.ContextCompat
