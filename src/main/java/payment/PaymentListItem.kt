/*
 * Abstract adapter row contract: subclasses supply an account, a display name, and an enable
 * switch.
 */
package payment

import androidx.databinding.ViewDataBinding
import app.adapter.AdapterItem
import app.domain.Account

abstract class PaymentListItem<T : ViewDataBinding> : AdapterItem<T>() {
    abstract val account: Account

    abstract val name: String

    abstract fun setEnabled(enabled: Boolean)
}
