/*
 * Lets a caller hand over the action to run on retry.
 */
package app.home.banner

interface RetryCallback {
    fun setRetryAction(action: () -> Unit): Unit
}
