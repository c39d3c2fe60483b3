package preferences

import android.content.SharedPreferences

/** A settings store kept in one [SharedPreferences] file. */
abstract class BasePreferences(protected val sharedPreferences: SharedPreferences)
