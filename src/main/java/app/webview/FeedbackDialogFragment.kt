/*
 * Shows a dialog whose content is an inflated three-text binding. Each of its three views gets a
 * LoginClickListener holding this fragment and its own index from 0 to 2. The view model is
 * fetched in onAttach, which runs before onCreateDialog, so viewModel is already set when the
 * listeners are made.
 */
package app.webview

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.settings.autoCleared
import viewmodel.getViewModel as obtainViewModel
import app.binding.ThreeTextBinding as DialogFeedbackBinding
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import javax.inject.Inject

class FeedbackDialogFragment : DialogFragment(), Injectable {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var viewModel: NewWebLoginViewModel? = null
    var binding by autoCleared<DialogFeedbackBinding>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val appCompatActivity = requireContext()
        val inflater = LayoutInflater.from(appCompatActivity)
        binding = DialogFeedbackBinding.inflate(inflater)
        binding.label.setOnClickListener(LoginClickListener(this, 0))
        binding.caption.setOnClickListener(LoginClickListener(this, 1))
        binding.value.setOnClickListener(LoginClickListener(this, 2))
        val dialog = AlertDialog.Builder(appCompatActivity)
            .setView(binding.root).create()
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws if this dialog is not hosted by another fragment. The view
        // model is fetched through the parent fragment with the injected factory rather than
        // through this dialog.
        viewModel = requireParentFragment().obtainViewModel(viewModelFactory, NewWebLoginViewModel::class.java)
    }

}
