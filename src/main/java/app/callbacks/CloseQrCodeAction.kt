/*
 * Moves the fragment's prompt stage to CLOSED when invoked with no arguments.
 */
package app.callbacks

import app.action.PromptStage

class CloseQrCodeAction(private val fragment: FlutterSingleContainerFragment) : () -> Unit {
    override fun invoke() = fragment.singleContainerViewModel.setPromptStage(PromptStage.CLOSED)
}
