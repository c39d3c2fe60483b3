/*
 * A callback that acts on a link whose page id was matched and reports whether it handled it.
 */
package app.settings

import android.net.Uri

/** Decides what a link opens once its page id is matched; true when it was handled. */
interface UriPredicate {
    fun matches2(pageId: Int, uri: Uri): Boolean
}
