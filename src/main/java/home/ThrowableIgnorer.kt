/*
 * Error handler that swallows any Throwable it receives without acting.
 */
package home

internal object ThrowableIgnorer : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
  }
}
