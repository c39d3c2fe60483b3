package keyboard

import android.app.Activity
import app.oblanex.StringUtils

/** Hides the soft keyboard of this activity's focused view. */
fun Activity.hideKeyboard() = StringUtils.hideKeyboard(this)
