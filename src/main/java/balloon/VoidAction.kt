/*
 * Single-method callback: execute takes no arguments and returns nothing.
 */
package balloon

interface VoidAction {
    fun execute()
}
