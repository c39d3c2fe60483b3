package payment

import android.view.View

/**
 * A row of the options sheet: 0 shows the default method, 2 makes the method the default,
 * 1 and 3 ask to remove it; 4 to 8 add a bank account, d払い or a credit card.
 */
class CardOptionClickListener(private val adapter: CardOptionAdapter, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = adapter.viewModel
        val account = adapter.account
        when (action) {
            0 -> account?.let { viewModel.selectAccount(it) }
            1, 3 -> account?.let { viewModel.selectAccountForDelete(it) }
            2 -> account?.let { viewModel.setDefaultAccount(it) }
            4, 7 -> viewModel.onItemClicked(PaymentMethodType.BANK)
            5 -> viewModel.onItemClicked(PaymentMethodType.DPAY)
            else -> viewModel.onItemClicked(PaymentMethodType.CREDITCARD)
        }
    }
}
