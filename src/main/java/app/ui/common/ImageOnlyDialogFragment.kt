/*
 * Untitled dialog that passes an image URL argument to its layout binding and closes when either
 * image is tapped. onCreate sets the style before any view exists, onCreateView inflates and
 * stores the binding, and onViewCreated wires the taps.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.settings.autoClearedValue
import com.dorritor.ja.catalogue.R
import app.binding.ImagePairBinding as DialogImageOnlyBinding
class ImageOnlyDialogFragment : DialogFragment() {

    var binding: DialogImageOnlyBinding by autoClearedValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.CustomDialog_Overlay
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogImageOnlyBinding.inflate(inflater, container, false).apply {
                // requireArguments throws if no arguments were set. A missing imageUrl key only
                // hands null to setLabel.
                val imageUrl = requireArguments().getString("imageUrl")
                setLabel(imageUrl)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftImage.setOnClickListener { dismiss() }
        binding.rightImage.setOnClickListener { dismiss() }
    }

}
