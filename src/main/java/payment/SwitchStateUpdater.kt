/*
 * When loadingState2 differs from the manager's enabled flag, it copies that flag and sets
 * enabledState to true.
 */
package payment

class SwitchStateUpdater(private val viewModel: PaymentOptionViewModel) : (Int) -> Unit {
  override fun invoke(it: Int) {
    val w = viewModel.manager.isEnabled
    val z = viewModel.loadingState2
      if (z.get() != w) {
        viewModel.enabledState.set(true)
        z.set(w)
      }
  }
}
