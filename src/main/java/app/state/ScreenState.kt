/*
 * Lists the screen states as singletons, and only the content state carries a code.
 */
package app.state

sealed class ScreenState {

    object Empty : ScreenState()

    object LoadingState : ScreenState()

    object ContentState : ScreenState() {
        const val code = "2"
    }

    object RetryState : ScreenState()

    object ErrorState : ScreenState()
}
