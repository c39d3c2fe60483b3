/*
 * Builds an alert dialog with the membership title and one positive button, whose clicks go to the
 * shared click listener as case 4.
 */
package membership

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.home2.MembershipViewModel
import com.dorritor.ja.catalogue.R
import payment.DialogClickListener

/**
 * The membership screen's coupon prompt, shown over that screen: its button reports the tap and
 * opens the member's coupons through the screen's view model (DialogClickListener case 4).
 */
class MembershipDialog : DialogFragment() {

    /**
     * Set in onCreateDialog before the dialog or its button exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MembershipViewModel

    /**
     * requireParentFragment throws IllegalStateException unless the dialog was shown through a
     * fragment's childFragmentManager, so show it from the membership screen's child manager.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The membership screen made the view model; the dialog shares that instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(MembershipViewModel::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.membership_title)
            .setPositiveButton(R.string.STR_COUPONS, DialogClickListener(this, 4))
            .create()
    }
}
