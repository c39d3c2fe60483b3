/*
 * Hosts a bank account input form and drives registration through the fragment-scoped
 * BankAccountInputViewModel. In onAttach it seeds the view model from the bank name and code
 * arguments, adds change callbacks that recompute field errors and form validity, and listens for
 * pay-status events that save a device token. It then either reports a stored result or runs a
 * chain of registration requests off the main thread. onCreateView binds the same view model, so
 * onAttach must have set it first. onViewCreated turns the view model's event streams into
 * dialogs, error display, keyboard hiding and finishing the activity.
 */
package app.bank.registration

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import app.databinding.CardFormBinding
import app.di.BackHandler
import app.di.ScreenHost
import errors.showError
import app.payment.error.Secure3dErrorDialog
import app.payment2.ContentFragment
import network.HashUtils as ObservableUtils
import app.ui.InputValidator
import app.ui.StateDialogHelper
import app.oblanex.StringUtils as ActivityHelper
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import payment3.PaymentDataManager

internal class BankInputFormFragment : ContentFragment(), ScreenHost, BackHandler {

    /**
     * Every subscription from onAttach and onViewCreated, including those of the registration
     * chain, is added here.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var paymentDataManager: PaymentDataManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created in onAttach from the injected factory and scoped to this fragment.
     */
    lateinit var viewModel: BankAccountInputViewModel
    /**
     * Taken from the activity's provider, so every fragment of the same activity that asks for
     * DepositTypeViewModel gets this instance; its depositType stream feeds the form.
     */
    private lateinit var dialogViewModel: DepositTypeViewModel
    private lateinit var binding: CardFormBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Must run before viewModelFactory is read on the next line, because reading an unset
        // lateinit field throws UninitializedPropertyAccessException.
        inject()
        viewModel = ViewModelProvider(this, viewModelFactory).get(BankAccountInputViewModel::class.java)
        // Missing arguments or keys become empty strings.
        val bankName = arguments?.getString("bankName") ?: ""
        val bankCode = arguments?.getString("bankCode") ?: ""
        viewModel.run {
            lastName.set(bankName)
            selectedBankName = bankName
            // An empty bank name leaves no selected bank, so "" gives null while any other name is
            // kept as is.
            selectedBank = bankName.ifEmpty { null }
            this.bankCode = bankCode
            bankPayDelegate = object : CSPAccountBankPayDelegate {
                override fun showWebPage(intent: Intent?) {
                    // A null intent is ignored rather than passed to startActivity.
                    intent ?: return
                    this@BankInputFormFragment.startActivity(intent)
                }

                override fun dismissWebPage(intent: Intent?) {
                }
            }
            // Starts from a query result that carries only the bank code, with all four input
            // flags false.
            CSPAccountInstantInputInformationQueryResultDto().apply {
                this.bankCode = bankCode
                accountNameFlag = false
                depositTypeFlag = false
                branchCodeFlag = false
                accountNumFlag = false
                inputInformation.set(this)
            }
            // The same bankListEmpty source is passed as both arguments; each emission is applied
            // on the main thread and then validity is recomputed.
            ObservableUtils.asObservable(manager.bankListEmpty, manager.bankListEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    isBankListEmpty.set(it)
                    updateFormValidity()
                }).addTo(this.disposables)
            lastNameKana.addOnPropertyChangedCallback(BankFieldCallback(lastNameKana, this))
            firstNameKana.addOnPropertyChangedCallback(AccountNameCallback(firstNameKana, this))
            branchCode.addOnPropertyChangedCallback(DigitsValidationCallback(branchCode, this))
            accountNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Throws for any sender that is not an ObservableField, naming accountNumber
                    // in the message.
                    if (sender !is ObservableField<*>)
                        throw IllegalStateException(
                            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                                    "which is not holder of listener: $accountNumber"
                        )
                    // A null account number is checked as "", so an empty or valid number gives
                    // NONE and anything else gives MISSING_DIGITS.
                    accountStatus.set(
                        if (InputValidator.InputChecks.isEmptyOrValid(this@run, accountNumber.get() ?: ""))
                            AccountNumberError.NONE
                        else AccountNumberError.MISSING_DIGITS
                    )
                    updateFormValidity()
                }
            })
            // Pay-status answers are handled only while the flag is set (the register button's
            // request is running). The device's token must be kept before the stored result is
            // checked or a registration starts.
            accountDataManager.payStatusObservable()
                .filter { isBranchCodeValid.get() }
                .subscribe { event ->
                    manager.saveToken(event.deviceId)
                        .subscribeBy(onComplete = {
                            // A stored result is reported directly, otherwise the registration request is sent
                            manager.pendingResult()?.let {
                                // Clearing the flag after reporting the stored result stops later
                                // pay-status events from being handled.
                                bankPickedEvent.onNext(it)
                                isBranchCodeValid.set(false)
                            } ?: run {
                                // A true value here makes the view show the progress dialog before
                                // the requests start.
                                completionEvent.onNext(true)
                                // Each request's response is checked before the next request is
                                // built; an error from any step skips the rest and reaches
                                // RegistrationErrorHandler.
                                manager.startRegistration()
                                    .doOnSuccess(InitialResponseCheck)
                                    .flatMap(AccountQueryRequest(this))
                                    .doOnSuccess(QueryResponseCheck)
                                    .flatMap(AccountRegisterRequest(this))
                                    .doOnSuccess(RegisterResponseCheck)
                                    .flatMap(RegisterConfirmRequest(this))
                                    .map(RegistrationResultMapper(this))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = RegistrationErrorHandler(this),
                                        onSuccess = RegistrationSuccessHandler(this)
                                    ).addTo(this.disposables)
                            }
                        }).addTo(this.disposables)
                }.addTo(this.disposables)
            // Computes validity once after every field and callback above is set, so the form
            // starts in a consistent state.
            updateFormValidity()
        }
        dialogViewModel = ViewModelProvider(requireActivity()).get(DepositTypeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardFormBinding.inflate(inflater, container, false)
        binding.setViewData(viewModel)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Removing the key listener blocks typing, so the deposit type is set only through the
        // focus listener and the dialog.
        binding.depositTypeInput.apply {
            keyListener = null
            setOnFocusChangeListener(DepositTypeFocusListener(this@BankInputFormFragment))
        }
        return binding.root
    }

    override fun allowsBack() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every selection event opens a new dialog seeded with the emitted value.
        viewModel.depositTypeSelection.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                DepositTypeDialogFragment.newInstance(it)
                    .show(parentFragmentManager, null)
            }).addTo(disposables)
        viewModel.navigationEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                ActivityHelper.hideKeyboard(requireActivity())
            }).addTo(disposables)
        // Any exception from showing or dismissing the progress dialog is swallowed; the inner
        // runCatching also contains a failed dismiss on its own.
        viewModel.completionEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { processing ->
                runCatching {
                    if (processing) {
                        progressDialog.show(parentFragmentManager, null)
                    } else {
                        runCatching { progressDialog.dismiss() }
                    }
                }
            }).addTo(disposables)
        // Failures of the stream itself are only printed, while each emitted error is shown
        // against the root view.
        viewModel.errorStream().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                showError(it, binding.root)
            }).addTo(disposables)
        // The emitted value is ignored; the fixed blocked message is shown with an OK button that
        // only closes the dialog.
        viewModel.messageEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.lib_payment_bank_input_form_register_blocked)
                setPositiveButton(R.string.text_ok) {
                        _: DialogInterface, _: Int ->
                }
                create().show()
            }
        }).addTo(disposables)
        // Any error event finishes the activity with RESULT_OK.
        viewModel.errorEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }).addTo(disposables)
        // Payment data is cleared before the state dialog opens, and the dialog's callback
        // finishes the activity with RESULT_OK.
        viewModel.bankPickedEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { deviceIdStatus ->
                paymentDataManager.setPaymentData(null)
                StateDialogHelper.showStateDialog(this, deviceIdStatus) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }).addTo(disposables)
        // For code "E500001" the duplicate-registration text is shown; for any other code the
        // error's own message is shown.
        viewModel.registerBankError.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                Secure3dErrorDialog.newInstance(
                    if (it.bankDetails.code == "E500001")
                        resources.getString(R.string.text_uqpay_error_duplicate_registration_description)
                    else it.message
                ).show(childFragmentManager, "")
            }).addTo(disposables)
        // Has no observeOn, so the update runs on whichever thread emits the deposit type.
        dialogViewModel.depositType.subscribeBy(onNext = {
            viewModel.run {
                depositType.set(it)
                updateFormValidity()
            }
        }).addTo(disposables)
        // Called last, so every subscriber above is already in place when results arrive.
        viewModel.fetchAccountInformation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up button pops the activity's back stack and consumes the event, while every other
        // item returns false.
        if (id == android.R.id.home) {
            activity?.run {
                supportFragmentManager?.popBackStack()
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes every subscription in the set, including those made in onAttach; the container
        // stays usable afterwards.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Focus moves to the content layout on each resume.
        binding.contentLayout.requestFocus()
    }

}
