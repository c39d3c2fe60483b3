/*
 * Finishes the fragment's activity with RESULT_OK when invoked, doing nothing once detached.
 */
package app.forms

import android.app.Activity

class FinishWithResultAction(private val fragment: CardRegistrationFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
