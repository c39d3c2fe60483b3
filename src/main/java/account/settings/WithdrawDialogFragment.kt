/*
 * Shows a two-button dialog for withdrawing membership. Each button gets a
 * WithdrawDialogClickListener with its own mode, and the dialog shares the activity's
 * SettingsViewModel.
 */
package account.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ButtonPairBinding

class WithdrawDialogFragment : DialogFragment() {
    lateinit var viewModel: SettingsViewModel

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBinder = ButtonPairBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBinder.apply {
            // The second button passes DEFAULT_MODE (0), while the first button passes 1.
            secondButton.setOnClickListener(WithdrawDialogClickListener(this@WithdrawDialogFragment, DEFAULT_MODE))
            firstButton.setOnClickListener(WithdrawDialogClickListener(this@WithdrawDialogFragment, 1))
        }
        return AlertDialog.Builder(requireContext()).setView(dialogBinder.root).create()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the hosting activity, so the dialog gets the same instance as the settings
        // screen. onAttach runs before onCreateDialog, so the lateinit field is set by then.
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }
}
