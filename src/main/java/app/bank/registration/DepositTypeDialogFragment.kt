/*
 * Shows a single-choice dialog of savings and checking, labelled from their string resources. The
 * preselected row comes from the "depositType" argument set by newInstance. A tap only records the
 * row; OK publishes the chosen type through the activity-scoped DepositTypeViewModel, so other
 * fragments of that activity holding the same view model receive it. Cancel or dismissal sends
 * nothing.
 */
package app.bank.registration

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.dorritor.ja.catalogue.R

class DepositTypeDialogFragment : DialogFragment() {

    val depositTypes: List<DepositType>

    /**
     * -1 means no row was tapped. OK then sends nothing, even if a row was preselected, because
     * getOrNull(-1) is null.
     */
    var selectedIndex: Int = -1

    lateinit var viewModel: DepositTypeViewModel

    init {
        depositTypes = listOf(DepositType.SAVINGS, DepositType.CHECKING)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity scope is what lets the dialog and the input form share one instance.
        viewModel = ViewModelProvider(requireActivity()).get(DepositTypeViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog)
            .setTitle(R.string.lib_payment_bank_input_form_deposit_type_dialog_title)
        val items = depositTypes.map { requireContext().getString(it.resId) }.toTypedArray()
        // A missing argument falls back to NONE. indexOf then gives -1, which leaves every row
        // unchecked.
        val depositType = (arguments?.getSerializable("depositType") ?: DepositType.NONE) as DepositType
        val index = depositTypes.indexOf(depositType)
        // OK hands the chosen row on to the shared view model, where the input form picks it up.
        val okClickListener = DialogInterface.OnClickListener {
                dialog , position ->
            depositTypes.getOrNull(selectedIndex)?.let { viewModel.depositType.onNext(it) }
        }
        return builder.setSingleChoiceItems(items, index) {
            // Only the index is recorded here; OK sends the choice.
            dialog, which -> selectedIndex = which
        }.setPositiveButton(R.string.text_ok, okClickListener)
        .setNegativeButton(R.string.text_cancel, null)
            .create()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** The choice dialog with [depositType] checked (none for NONE). */
        fun newInstance(depositType: DepositType) = DepositTypeDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("depositType", depositType) }
        }
    }

}
