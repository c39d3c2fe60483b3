/*
 * Callback contract for reporting progress as a value against a maximum, and for dismissal.
 */
package app.home.banner

interface ProgressListener {

    fun onProgress(progress: Int, maxProgress: Int)

    fun onDismiss()
}
