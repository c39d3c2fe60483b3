/*
 * Callable action that passes the HomeActivity controller's b to its own b method, only when f()
 * is non-null.
 */
package com.dorritor.ja.catalogue.view.mobile.home

class RestoreTabAction(private val activity: HomeActivity): () -> Unit  {
    override fun invoke() {
        if (activity.getTracker().f() != null) {
            // Failures here are deliberately ignored.
            runCatching {
                val controller = activity.getTracker()
                controller.b(controller.b)
            }
        }
    }
}
