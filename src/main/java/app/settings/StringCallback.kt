/*
 * Single-method interface, usable as a lambda, that receives one String result.
 */
package app.settings

fun interface StringCallback {
    fun onResult(result: String)
}
