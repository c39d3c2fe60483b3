/*
 * Shows a single-button info dialog with the usage-restrictions description and a close button
 * bound to EmptyAction. onCreate turns cancelability off, so a back press or an outside tap does
 * not dismiss it.
 */
package app.paycard

import android.app.Dialog
import android.os.Bundle
import app.di.ScreenHost
import app.models.BaseDialogFragment
import app.models.EmptyAction
import com.dorritor.ja.catalogue.R

class UqpayInfoDialog : BaseDialogFragment(), ScreenHost {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSingleButtonDialog(
            R.string.text_uqpay_info,
            R.string.text_uqpay_error_usage_restrictions_description,
            R.string.text_close,
            EmptyAction
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }
}
