/*
 * Gives Gson the generic type for parsing legacy search history JSON.
 */
package app.action

import com.google.gson.reflect.TypeToken

class SearchHistoryType : TypeToken<AppPreferences.SearchHistory2>()
