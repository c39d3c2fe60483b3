/*
 * Shows the agreement step for one bank. It reads bankName, termsUrl and bankCode from the
 * fragment arguments, fills BankAgreementViewModel with them, and answers the view model's two
 * subjects by swapping in either a terms web page or the bank input form. onAttach must run before
 * onCreateView, because the binding is handed the view model created there. Subscriptions made in
 * onViewCreated live in disposables and are cleared in onDestroyView, so each new view subscribes
 * afresh.
 */
package app.bank.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.databinding.ToolbarBinding as LibPaymentFragmentBankAgreementBinding
import app.di.BackHandler
import app.di.ScreenHost
import app.events.AnalyticsEvent
import app.payment2.ContentFragment
import app.util.RxUtils
import app.models.CountProvider as FragmentContainer
import app.models.WebPageFragment

import com.dorritor.ja.catalogue.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class BankAgreementFragment : ContentFragment(), ScreenHost, BackHandler {

    /**
     * Inflated in onCreateView; reading it before then throws the lateinit exception.
     */
    lateinit var binding: LibPaymentFragmentBankAgreementBinding

    lateinit var viewModel: BankAgreementViewModel

    /**
     * Cleared rather than disposed, so the same container accepts subscriptions again when the
     * view is recreated.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        inject()
        // Scoped to this fragment, so each agreement screen gets its own view model that survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(BankAgreementViewModel::class.java)
        viewModel.run {
            val bankName = getBankName()
            // True only for a non-empty termsUrl argument: a missing argument becomes "" and gives
            // false, overriding the view model's default of true.
            val termsAccepted = (arguments?.getString("termsUrl") ?: "").isNotEmpty()
            this.bankName.set(bankName)
            this.termsAccepted.set(termsAccepted)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LibPaymentFragmentBankAgreementBinding.inflate(inflater, container, false).apply {
            // Needs viewModel, which onAttach has already set.
            setToolbarModel(viewModel)
        }
        (requireActivity() as AppCompatActivity).apply {
            // The toolbar becomes the action bar, and the up arrow is what sends
            // android.R.id.home.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun allowsBack(): Boolean {
        // Back is never blocked on this screen.
        return true
    }

    override fun onDestroyView() {
        // Drops this view's subscriptions before the view goes away, so events cannot reach a
        // stale binding.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // When the fragment is detached, activity is null: nothing is popped, but the item
                // still counts as handled.
                val supportFragmentManager = activity?.supportFragmentManager
                supportFragmentManager?.popBackStack()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On each terms event, builds the title from the bank name and opens WebPageFragment with
        // the URL. Nothing happens if the activity is not a FragmentContainer; the container id is
        // whatever getCount() returns.
        RxUtils.addTo(RxUtils.withResources(viewModel.openTermsBank, resources).subscribeBy(onNext = { _: AnalyticsEvent ->
            val title = resources.getString(R.string.text_uqpay_bankpay_bank_terms_of_use, getBankName())
            val termsUrl = arguments?.getString("termsUrl") ?: ""
            val host = requireActivity() as? FragmentContainer
            if (host != null) {
                val containerId = host.getCount()
                val supportFragmentManager = requireActivity().supportFragmentManager
                val fragment: Fragment = WebPageFragment()
                val arguments = Bundle(3)
                arguments.putString("url", termsUrl)
                arguments.putString("title", title)
                arguments.putBoolean("show_onboarding_start_button", false)
                fragment.arguments = arguments
                // Added to the back stack, so back or up returns to this screen.
                supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, null)
                    .addToBackStack(null)
                    .commit()
            }
        }), disposables)
        // On each form event, replaces this screen with BankInputFormFragment under the tag
        // "BankInputForm", passing the bank code and name ("" when missing).
        RxUtils.addTo(RxUtils.withResources(viewModel.openBankInputForm, resources).subscribeBy(onNext = { _: AnalyticsEvent ->
            val bankCode = arguments?.getString("bankCode") ?: ""
            val bankName = getBankName()
            val host = requireActivity() as? FragmentContainer
            if (host != null) {
                val containerId = host.getCount()
                val supportFragmentManager = requireActivity().supportFragmentManager
                val fragment: Fragment = BankInputFormFragment()
                val arguments = Bundle(2)
                arguments.putString("bankCode", bankCode)
                arguments.putString("bankName", bankName)
                fragment.arguments = arguments
                supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, "BankInputForm")
                    .addToBackStack(null)
                    .commit()
            }
        }), disposables)
    }

    /**
     * Returns "" when the arguments or the key are missing.
     */
    fun getBankName(): String {
        val arguments = arguments
        val bankName = arguments?.getString("bankName") ?: ""
        return bankName
    }
    
    companion object {
        const val DEFAULT_CODE = 0
    }
}
