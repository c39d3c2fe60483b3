/*
 * A fun interface, so a lambda can take an error code and its exception.
 */
package analytics

fun interface ErrorListener {

  fun onError(
    code: String,
    exception: Exception
  )
}
