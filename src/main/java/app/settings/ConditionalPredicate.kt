/*
 * Predicate wrapper that accepts a value when the wrapped predicate does or when the flag's
 * enabledSubject currently holds true.
 */
package app.settings

class ConditionalPredicate(
    private val predicate: (Any) -> Boolean,
    private val state: DebouncedFlag
) : (Any) -> Boolean {
    override operator fun invoke(it: Any): Boolean {
        return predicate(it) || state.enabledSubject.value == true
    }
}
