/*
 * Function object that ignores its argument and always returns false.
 */
package app.settings

internal object ReturnFalse : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return false
    }
}
