/*
 * Reloads cards by calling the owner's fetchCards with true on each invocation.
 */
package payment

class EnableOnInvokeAction(val owner: CardListViewModel) : () -> Unit {
  override fun invoke() {
    owner.fetchCards(true)
  }
}
