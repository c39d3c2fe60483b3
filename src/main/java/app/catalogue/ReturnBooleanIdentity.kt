/*
 * Identity predicate; as HandleUseCaseError's filter it lets only true states through.
 */
package app.catalogue

internal object ReturnBooleanIdentity : (Boolean) -> Boolean {
  override fun invoke(it: Boolean) = it
}
