/*
 * Full-screen message dialog whose text comes from the "body" argument, which newInstance sets.
 * The OK button or a tap anywhere on the root dismisses it. onStart stretches the window to the
 * screen and makes its background transparent, so only the inflated layout shows.
 */
package app.paycard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.databinding.OkDialogBinding
import app.models.BaseDialogFragment
import com.dorritor.ja.catalogue.R

class PaymentCompleteDialog : BaseDialogFragment() {

    private lateinit var binding: OkDialogBinding
    private val bodyArg: String? by lazy {
        arguments?.getString("body")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        binding = OkDialogBinding.inflate(layoutInflater)
        // A missing "body" argument gives null here, which leaves the message view empty.
        binding.messageView.text = bodyArg
        binding.okButton.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        return dialog

    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the dialog's window exists. When there is no dialog,
        // nothing changes.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val initialIndex = 0

        /** The dialog showing [body] as its message. */
        fun newInstance(body: String) = PaymentCompleteDialog().apply {
            arguments = Bundle().apply { putString("body", body) }
        }
    }
}
