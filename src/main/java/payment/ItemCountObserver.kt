/*
 * Shows the list for a positive count, and a count of zero hides it.
 */
package payment

class ItemCountObserver(private val viewModel: PaymentOptionViewModel) : (Int) -> Unit {
  override fun invoke(it: Int) {
    val x = it > 0
    viewModel.visibleState.set(x)
  }
}
