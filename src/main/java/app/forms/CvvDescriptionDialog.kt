/*
 * Shows the CVV description in an alert dialog bound to an activity-scoped view model, and
 * dismisses itself whenever that view model's events stream emits. The view model is fetched in
 * onAttach, before onCreateDialog needs it, and the subscription lives until onDestroy disposes
 * it.
 */
package app.forms

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaymentStatusBinding2 as LibPaymentFragmentCardCvvDescriptionBinding
import disposables.DisposableBag
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class CvvDescriptionDialog : DialogFragment() {
    private lateinit var viewModel: CvvDescriptionViewModel
    private val disposables = DisposableBag()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = LibPaymentFragmentCardCvvDescriptionBinding.inflate(LayoutInflater.from(requireContext()))
        binding.statusData = viewModel

        viewModel.events.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            dismiss()
        }).addTo(disposables)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so any holder of the same activity's instance can close this
        // dialog by emitting on events.
        viewModel = ViewModelProvider(requireActivity()).get(CvvDescriptionViewModel::class.java)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
