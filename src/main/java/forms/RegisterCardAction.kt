/*
 * run sets viewModel.loading to false and nothing else, so calling it twice or after a failure
 * leaves the same state.
 */
package forms

import app.forms.RegisterCardViewModel
import io.reactivex.functions.Action

/**
 * Runs when a card registration request ends, whether it completed or failed: the form's
 * progress is taken down (the kind argument picks R8's merged variant; each does the same).
 */
class RegisterCardAction(private val viewModel: RegisterCardViewModel, @Suppress("unused") private val kind: Int) : Action {
    override fun run() {
        viewModel.loading.set(false)
    }
}
