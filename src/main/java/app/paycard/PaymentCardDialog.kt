/*
 * A dialog fragment that builds its one-button dialog through the base class's
 * createSingleButtonDialog, from a title, a message and a button label.
 */
package app.paycard

import android.app.Dialog
import android.os.Bundle
import app.models.BaseDialogFragment
import app.models.EmptyAction
import com.dorritor.ja.catalogue.R

/**
 * Shown when the pay card is tapped while the wallet's payment settings are still being saved (the view
 * model's isUpdating): the card can't be used until that ends. Close only dismisses it.
 */
class PaymentCardDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createSingleButtonDialog(
            R.string.text_uqpay_info,
            R.string.text_uqpay_settings_option,
            R.string.text_close,
            EmptyAction
        )
}
