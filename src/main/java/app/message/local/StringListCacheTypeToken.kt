/*
 * Subclass capturing List<String?> so Gson keeps the element type at runtime.
 */
package app.message.local

import com.google.gson.reflect.TypeToken

internal class StringListCacheTypeToken : TypeToken<List<String?>?>()
