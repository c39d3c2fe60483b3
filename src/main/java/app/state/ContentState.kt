/*
 * A static Prod field holding ScreenState.ContentState, so comparing a state with Prod tests for
 * that object.
 */
package app.state

/** The production environment, as the screens compare it: [Prod] is [ScreenState.ContentState]. */
object ContentState {

    @JvmField
    val Prod: ScreenState = ScreenState.ContentState
}
