package app.util

import android.content.Context
import java.util.Locale

/** The locale the context's resources are shown in (the first of its configuration's locales). */
val Context.locale: Locale
    get() = resources.configuration.locales[0]
