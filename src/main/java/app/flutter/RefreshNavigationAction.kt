/*
 * Tooltip callback that ignores double clicks and otherwise counts a speech attempt, showing the
 * button once hasSpeechAttemptsLeft reports none remain.
 */
package app.flutter

import ui.DoubleClickGuard

class RefreshNavigationAction(private val fragment: FlutterNavigationFragment) :
    () -> Unit {
        override fun invoke() {
            val viewModel = fragment.globalNavigationViewModel
            if (!DoubleClickGuard.isDoubleClick()) {
                val iqUseCase = viewModel.iqUseCase
                iqUseCase.incrementSpeechCounter()
                if (!iqUseCase.hasSpeechAttemptsLeft()) {
                    viewModel.setIqButtonVisible(true)
                }
            }
        }
    }
