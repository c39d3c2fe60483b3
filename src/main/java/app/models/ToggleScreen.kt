/*
 * A dialog fragment that builds a confirm dialog from fixed string resources and the value 64.
 * Each of the two handlers runs its injected action first, then calls M2(false, false). Both
 * actions default to shared no-op singletons.
 */
package app.models

import android.app.Dialog
import android.os.Bundle
import com.dorritor.ja.catalogue.R

class ToggleScreen(
    val onClickYesAction: () -> Unit = NoOpYesAction,
    val onClickNoAction: () -> Unit = NoOpNoAction
) : BaseDialogFragment() {

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return createConfirmDialog(
            this,
            R.string.text_503_error_description_1,
            R.string.text_withdraw_from_app_membership_error02,
            R.string.text_try_again,
            {
                onClickYesAction()
                M2(false, false)
            },
            {
                onClickNoAction()
                M2(false, false)
            },
            64
        )
    }
}
