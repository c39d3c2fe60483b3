/*
 * Shows a bottom sheet of actions for one payment method passed in the fragment arguments.
 * onCreateView resolves the card list's view model through the parent fragment and titles the
 * sheet by the method's type. It then fills a single-column list with a CardOptionAdapter built
 * from that account and view model.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di.ScreenHost
import app.domain.BankAccount
import app.domain.CreditCard
import app.domain.PaymentMethod
import app.domain.BankType as PaymentMethodType
import app.databinding.OptionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.ja.catalogue.R
import network.HashUtils

class CardOptionDialogFragment : BottomSheetDialogFragment(), ScreenHost {

    /**
     * Must be assigned before onCreateView runs, because it is read there to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var parentViewModel: CardListViewModel

    /**
     * Read from the arguments on every access. If the argument is missing, the cast to a non-null
     * PaymentMethod throws.
     */
    val account: PaymentMethod get() = arguments?.getSerializable("account") as PaymentMethod

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the card list that shows this dialog, so it shares the list's view model.
        parentViewModel = HashUtils.get(requireParentFragment(), this.viewModelFactory, CardListViewModel::class.java)
        val binding = OptionDialogBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        // Credit cards show the brand name plus the short number, bank accounts show the masked
        // number, and any other type shows the generic d-pay string.
        when (account.type) {
            PaymentMethodType.CREDIT_CARD -> {
                val creditCard = account as CreditCard
                binding.title = creditCard.cardBrand.displayName + creditCard.getShortNumber()
            }

            PaymentMethodType.BANK_ACCOUNT -> {
                binding.title = (account as BankAccount).maskedNumber
            }

            else -> {
                binding.title = requireContext().getString(R.string.text_d_pay)
            }
        }
        binding.optionList.run {
            adapter = CardOptionAdapter(
               account, parentViewModel
            )
            layoutManager = GridLayoutManager(context, 1)
        }
        return binding.root
    }


}
