package app.product3

import android.content.SharedPreferences

/** The preferences file that the favourites' ids are kept in ("favorite_all"). */
class FavoritePrefs(override val preferences: SharedPreferences) : SharedPreferenceHolder
