/*
 * A function object that takes no input and always returns false.
 */
package app.home.banner

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
