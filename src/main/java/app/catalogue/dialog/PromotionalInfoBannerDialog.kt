/*
 * A dialog that shows a bound layout whose text comes from the "imageUrl" argument and whose two
 * icons each get a BannerClickListener. onCreateView inflates and fills the binding, onStart makes
 * the window transparent and sized to its content, and onViewCreated wires the clicks. The binding
 * is auto-cleared with the view.
 */
package app.catalogue.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker2
import app.injection.Injectable
import app.navigation.Navigator
import app.settings.AutoClearedValues
import app.settings.FeatureFlagsConfiguration
import app.binding.ImageTitleBinding as DialogPromotionalInfoBannerBinding
import api.config.Endpoint
import kotlin.reflect.KProperty
import androidx.fragment.app.DialogFragment

class PromotionalInfoBannerDialog : DialogFragment(), Injectable {
    lateinit var dialogFactory: AnalyticsTracker2
    lateinit var viewModel: Navigator
    lateinit var navigator: FeatureFlagsConfiguration
    lateinit var tracker: Endpoint
    /** The app's own deep link scheme: campaign links with it are routed inside the app. */
    lateinit var deeplinkScheme: String
    var binding by AutoClearedValues.autoClearedValue<DialogPromotionalInfoBannerBinding>(this)

    var imageUrl: String? = null

    companion object {
        /** The dialog's delegated properties (its auto-cleared binding), as the click handler reads them. */
        @JvmField val delegatedProperties = arrayOf<KProperty<Any?>>(PromotionalInfoBannerDialog::binding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and returned as the fragment's view.
        binding = DialogPromotionalInfoBannerBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // Null when the fragment has no arguments or no "imageUrl" entry.
        binding.text = arguments?.getString("imageUrl")

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. A transparent background lets
        // only the layout show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener gets this fragment and an index, 0 for the left icon and 1 for the right.
        binding.leftIcon.setOnClickListener(BannerClickListener(this, 0))
        binding.rightIcon.setOnClickListener(BannerClickListener(this, 1))
    }
}
