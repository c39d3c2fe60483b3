/*
 * Hosts a card registration form whose state lives in the activity-scoped RegisterCardViewModel.
 * onAttach gets the view model, wires its field listeners and starts registration from the
 * account's pay status. onCreateView binds the form layout to that view model, so viewModel must
 * already be set when the view is created. onViewCreated subscribes to the view model's event
 * streams on the main thread and turns each event into a focus change, a dialog, a camera
 * permission request or finishing the activity with a result. Attach-scoped subscriptions are
 * cleared in onDetach and view-scoped ones in onDestroyView.
 */
package app.forms

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormBinding
import app.di.BackHandler
import app.di.ScreenHost
import app.payment.error.ErrorCodes
import app.payment.error.Secure3dErrorDialog
import app.payment2.ContentFragment
import app.ui.StateDialogHelper
import com.dorritor.ja.catalogue.R
import errors.showError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import keyboard.hideKeyboard
import payment3.PaymentDataManager
import payment3.ResendCooldownTimer
import io.reactivex.rxkotlin.addTo

class CardRegistrationFragment : ContentFragment(), ScreenHost, BackHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: RegisterCardViewModel

    lateinit var binding: FormBinding

    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    /**
     * Holds subscriptions that live from onAttach to onDetach, kept apart from the view-scoped
     * disposables that are cleared on every onDestroyView.
     */
    private val attachDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        E2()

        // Passes web pages that the payment SDK asks for to the system as activities; a null
        // intent is ignored.
        val registrationDelegate = object : CSPAccountCreditDelegate() {
            override fun dismissWebPage(arguments: Intent?) {
            }

            override fun showWebPage(arguments: Intent?) {
                if (arguments == null) {
                    return
                }
                startActivity(arguments)
            }
        }

        // The view model is created in onAttach, not onCreateView, so the listeners and account
        // subscription below exist before any view is inflated. It is the activity's, which the
        // form's dialogs (CvvErrorDialog) report to.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RegisterCardViewModel::class.java)
        viewModel.apply {
            // Each observable field gets its own listener holding the view model, so edits reach
            // the view model even before the layout binding exists.
            cardNumber.addOnPropertyChangedCallback(CardNumberListener(cardNumber, viewModel))
            expiryDate.addOnPropertyChangedCallback(CvvValidityListener(expiryDate, viewModel))
            securityCode.addOnPropertyChangedCallback(CvvInputListener(securityCode, viewModel))
            cardholderName.addOnPropertyChangedCallback(CvvUpdateListener(cardholderName, viewModel))
        }

        // Tied to the fragment's attachment rather than its view, so it survives view
        // destruction and is released on detach.
        viewModel.accountDataManager.payStatusObservable()
                .map(PaymentAccountMapper(viewModel))
                .subscribe(RegisterCardFunction(viewModel, registrationDelegate))
                .addTo(attachDisposables)

        // Computes the register state once from the fields as they are now, because property
        // callbacks fire only on later changes.
        viewModel.updateRegisterEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        // Reads the lateinit viewModel set in onAttach; binding before attach would throw
        // UninitializedPropertyAccessException.
        binding.setModel(viewModel)
        binding.cardholderNameInput.apply {
            // Appends AllCaps to the filters the layout already set rather than replacing them, so
            // the cardholder name is upper-cased as it is typed.
            filters += InputFilter.AllCaps()
        }

        (requireActivity() as AppCompatActivity).apply {
            // Makes the form's toolbar the action bar; the up arrow enabled next arrives in
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Before the first request this returns false, so the flag starts true; it also starts
        // true after the user has chosen not to be asked again.
        cameraPermissionDenied = !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        return binding.root
    }

    override fun onBackPressed() = true

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so the subscriptions made by
        // onViewCreated can be added again when the view is recreated.
        disposables.clear()
        activity?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Same reasoning as onDestroyView: clear keeps attachDisposables reusable if the fragment
        // is attached again.
        attachDisposables.clear()
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            activity?.hideKeyboard()
            // Leaving through the up button reports RESULT_CANCELED to the caller before the
            // activity finishes.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
            true
        }
        else -> false
    }

    /**
     * Tracks whether a denial without rationale has already been seen, so the second such denial
     * opens the app's settings page.
     */
    internal var cameraPermissionDenied = false
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray) {
        // Only the first entry of permissions and grantResults is read, whatever the request code;
        // a granted result changes nothing.
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() //receive result
                && grantResults[0] != PackageManager.PERMISSION_GRANTED //permission denied
        ) {
            // Rationale is shown after a plain denial, so the flag resets and the next "don't ask
            // again" denial only arms it.
            if (shouldShowRequestPermissionRationale(permissions[0])) { // can show permission dialog
                cameraPermissionDenied = false
            } else { // never ask again (turn on into setting)
                // Example: after a plain denial the flag is false, so a later "don't ask again"
                // sets it true and the following denial opens settings. If the user refused for
                // good earlier, onCreateView already set the flag, so the first denial opens
                // settings.
                if (cameraPermissionDenied) {
                    val packageName = requireActivity().packageName
                    requireActivity().startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)))
                } else {
                    cameraPermissionDenied = true
                }
            }
        }
    }

    private val disposables = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every handler is moved to the main thread because each one touches views, the activity
        // or fragment managers.
        viewModel.cardNumberFocusEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CardNumberFormatAction(this))
                .addTo(disposables)
        viewModel.expiryFocusEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ExpiryFormatAction(this))
                .addTo(disposables)
        viewModel.cardNumberSelectionEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CardNumberTextSetter(this))
                .addTo(disposables)
        viewModel.expirySelectionEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ExpiryTextSetter(this))
                .addTo(disposables)
        viewModel.cardNumberCompleteEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CardNumberEndFocusAction(this))
                .addTo(disposables)
        viewModel.expiryCompleteEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ExpiryEndFocusAction(this))
                .addTo(disposables)
        viewModel.cardCompleteEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = SecurityCodeEndFocusAction(this))
                .addTo(disposables)

        viewModel.finishEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    activity?.hideKeyboard()
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The user's answer comes back through onRequestPermissionsResult.
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 122)
                    }
                })
                .addTo(disposables)

        // The emitted code is ignored; any value finishes the activity with RESULT_OK.
        viewModel.registrationCodeEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { _: String ->
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                })
                .addTo(disposables)
        viewModel.successEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    CvvErrorDialog()
                            .show(childFragmentManager, "")
                })
                .addTo(disposables)
        viewModel.backEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    Secure3dErrorDialog.Factory.newInstance(getString(R.string.text_uqpay_error_credit_card_ng_description))
                            .show(childFragmentManager, "")
                })
                .addTo(disposables)

        viewModel.errorEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                    val description = if (ErrorCodes.paymentErrorCodes.contains(it.cardDetails.code)) {
                        getString(R.string.text_uqpay_error_credit_card_ng_description)
                    } else {
                        when (it.cardDetails.code) {
                            "E500001" -> getString(R.string.text_uqpay_error_credit_card_registered_description)
                            "E110009" -> getString(R.string.text_uqpay_error_credit_card_reasons_description)
                            "E510006" -> getString(R.string.text_uqpay_error_3d_secure_required)
                            else -> it.message
                        }
                    }
                    Secure3dErrorDialog
                            .Factory.newInstance(description)
                            .show(childFragmentManager, "")
                })
                .addTo(disposables)
        viewModel.retryEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    activity?.hideKeyboard()
                })
                .addTo(disposables)

        // After onError runs, the stream ends, and no further errors are shown until the view is
        // recreated and subscribes again.
        viewModel.errorStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    it.printStackTrace()
                }, onNext = {
                    showError(it, binding.root)
                })
                .addTo(disposables)

        viewModel.loadingEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    // failures while showing or dismissing the progress dialog are ignored
                    runCatching {
                        if (it) {
                            // The progress dialog is shown on the parent's fragment manager, not
                            // the child's used by the other dialogs.
                            this.presenter.show(this.parentFragmentManager, null)
                        } else {
                            runCatching {
                                this.presenter.dismiss()
                            }
                        }
                    }
                })
                .addTo(disposables)
        viewModel.registrationResultEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    paymentDataManager.setRegistrationData(null)
                    StateDialogHelper.showStateDialog(this, it, FinishWithResultAction(this))
                })
                .addTo(disposables)
        viewModel.registrationManager.blockRegistrationSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it - System.currentTimeMillis() > 0) {
                        val timeLeft: Long = it
                        ResendCooldownTimer(timeLeft, paymentDataManager).start()
                    }
                })
                .addTo(disposables)
        // Ends the flow the same way as registrationCodeEvent, with RESULT_OK.
        viewModel.closeEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                })
                .addTo(disposables)
        viewModel.navigateEvent.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    CvvDescriptionDialog().show(childFragmentManager, "")
                })
                .addTo(disposables)
    }
}
