/*
 * Function object that returns the Boolean it receives.
 */
package app.catalogue

internal object IdentityBoolean : (Boolean) -> Boolean {
  override fun invoke(it: Boolean): Boolean {
    return it
  }
}
