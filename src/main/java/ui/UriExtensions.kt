package ui

import android.net.Uri
import app.util.AppSettings

/** Whether the link leads outside the app (AppSettings.isExternalUri). */
fun Uri.isExternalUri(): Boolean = AppSettings.isExternalUri(this)
