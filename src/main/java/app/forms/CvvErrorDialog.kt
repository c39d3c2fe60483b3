/*
 * Shows a single-button error dialog whose button callback emits closeEvent on the
 * RegisterCardViewModel shared through the activity.
 */
package app.forms

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.events.AnalyticsEvent
import app.di.ScreenHost
import app.models.BaseDialogFragment as ErrorDialogBase
import network.HashUtils.getViewModel
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

class CvvErrorDialog : ErrorDialogBase(), ScreenHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RegisterCardViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSingleButtonDialog(
            R.string.text_uqpay_error_title,
            R.string.text_uqpay_error_cvv_input_5_times_description,
            R.string.text_ok
        ) {
            // Emits on the shared view model, so observers of closeEvent in the same activity
            // receive it.
            viewModel.closeEvent.onNext(AnalyticsEvent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(requireActivity(), viewModelFactory, RegisterCardViewModel::class.java)
    }
}
