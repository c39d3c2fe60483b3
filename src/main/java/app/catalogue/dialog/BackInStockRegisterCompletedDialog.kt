/*
 * A bottom sheet that shows a confirmation layout and closes itself whenever the shared view model
 * emits an event. onAttach fetches the view model scoped to the host activity, and setupDialog
 * then binds it and subscribes to its events. The subscription lives in disposables until
 * onDestroyView clears it.
 */
package app.catalogue.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.provider.SharedEventViewModel
import app.settings.AutoClearedValues
import app.binding.ButtonBinding as DialogBackInStockRegisterCompletedBinding
import network.HashUtils
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BackInStockRegisterCompletedDialog : BottomSheetDialogFragment(), Injectable {

    /**
     * Must be set before onAttach, which reads it to build the view model.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory
    private lateinit var viewModel : SharedEventViewModel
    /**
     * Subscriptions are collected here; they are cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    private var binding by AutoClearedValues.autoClearedValue<DialogBackInStockRegisterCompletedBinding>(this)

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogBackInStockRegisterCompletedBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.apply {
            // The fragment's viewModel is already set here because onAttach runs before
            // setupDialog.
            binding.viewModel = this@BackInStockRegisterCompletedDialog.viewModel

            // close the dialog on every event from the view model
            viewModel.events.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(
                onNext = { dismiss() }
            ).addTo(disposables)

            // Inside apply the dialog is the nearest receiver, so the earlier dismiss() call and
            // this call act on the Dialog itself.
            setContentView(binding.root)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = HashUtils.obtainViewModel(requireActivity(), viewModelFactory, SharedEventViewModel::class.java)
    }

    override fun onDestroyView() {
        // Cleared before super so that no late event dismisses a dialog whose view is gone; clear,
        // unlike dispose, leaves the composite usable for a later setupDialog.
        disposables.clear()
        super.onDestroyView()
    }

}
