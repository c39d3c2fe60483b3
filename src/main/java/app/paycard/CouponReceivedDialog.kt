/*
 * Builds a full-screen dialog that shows an optional image, loaded with Glide from the "image"
 * argument. The cancel button, the OK button and a tap anywhere on the root view all dismiss it.
 * onCreateDialog inflates and wires the content. onStart later stretches the window and makes its
 * background transparent, so only the inflated layout is visible.
 */
package app.paycard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.databinding.DialogBinding
import app.models.BaseDialogFragment
import com.bumptech.glide.Glide
import com.dorritor.ja.catalogue.R
import javax.inject.Inject

class CouponReceivedDialog : BaseDialogFragment() {

    private lateinit var binding: DialogBinding

    /** The app's deep link scheme, set by the dialog's injector. */
    @Inject
    lateinit var deeplinkScheme: String
    /**
     * Read once, on first access. It is null when there are no arguments or no "image" entry.
     */
    private val imageArg: String? by lazy {
        arguments?.getString("image")
    }

    private var cardId: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater =
            LayoutInflater.from(requireContext())
        binding = DialogBinding.inflate(layoutInflater)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // A null or empty string skips the load, so the image view keeps what the layout defines.
        if (imageArg?.isNotEmpty() == true) {
            val imageView = binding.imageView
            imageArg?.let { image ->
                val context = imageView.context
                Glide.with(context).load(image)
                    .into(imageView)
            }
        }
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
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
