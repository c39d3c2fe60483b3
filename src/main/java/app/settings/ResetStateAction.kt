/*
 * Callback that ignores its argument and pushes false into the flag's enabledSubject.
 */
package app.settings

class ResetStateAction(private val state: DebouncedFlag) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        state.enabledSubject.onNext(false)
    }
}
