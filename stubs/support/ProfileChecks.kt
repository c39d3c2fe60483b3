// Stand-in for the consent SDK's multi-profile check (the vendor SDK under com.lansano, see stubs/com/lansano), under the
// renamed name that app.util.DebugLogger calls. The SDK stand-in never starts, so it never turns multi-profile mode on.
package support

import android.content.Context

object ProfileChecks {
    @Suppress("UNUSED_PARAMETER")
    fun isProfileModeEnabled(context: Context): Boolean = false
}
