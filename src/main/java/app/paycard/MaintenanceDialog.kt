/*
 * Shows a single-button dialog built from the maintenance title and description string resources,
 * with an OK button whose action is EmptyAction.
 */
package app.paycard

import android.app.Dialog
import android.os.Bundle
import app.models.BaseDialogFragment
import app.models.EmptyAction
import com.dorritor.ja.catalogue.R

class MaintenanceDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSingleButtonDialog(
            R.string.text_uqpay_maintenance_title,
            R.string.text_uqpay_maintenance_description,
            R.string.text_ok,
            EmptyAction
        )
    }
}
