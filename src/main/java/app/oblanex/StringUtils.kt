/*
 * Gathers stateless helpers that Java and Kotlin callers reach as statics through @JvmStatic: null
 * and condition checks, text tests and trimming, a URL query builder, a JSON string read,
 * dp-to-pixel conversion and hiding the keyboard. Most of them are one-line wrappers over Kotlin's
 * standard text checks. filterText and coalesce forward to the common StringUtils object, and
 * isProfileEnabled reads a preference file through another helper. The object holds no state, so
 * its calls can be made in any order.
 */
package app.oblanex

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import com.google.gson.JsonObject
import java.net.URLEncoder

/**
 * The app's text and small view helpers. [filterText] and [coalesce] are those of
 * [com.dorritor.global.common.StringUtils].
 */
object StringUtils {

    /** Returns the value, or throws when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Unexpected null value")

    /** Throws when the condition does not hold. */
    @JvmStatic
    fun requireTrue(condition: Boolean) {
        // check throws IllegalStateException when the condition is false. This differs from
        // require, which would throw IllegalArgumentException.
        check(condition)
    }

    /** True when the text has a character other than white space. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** True when the text is neither null nor empty. */
    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Same test as hasContent: only null and length zero fail, so a whitespace-only text such as "
     * " gives true.
     */
    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Another name for the null-or-empty test, giving the same answer as hasContent and
     * isNotNullOrEmpty.
     */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Same test as hasText: "  " gives false because blank text fails.
     */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The text without surrounding white space; null stays null. */
    @JvmStatic
    fun trim(text: String?): String? = text?.trim()

    /** Null for a null or blank text, else the text itself. */
    @JvmStatic
    fun nullIfBlank(text: String?): String? = if (text.isNullOrBlank()) null else text

    /** The trimmed text, or null when nothing is left. */
    @JvmStatic
    fun normalize(text: String?): String? = text?.trim()?.ifEmpty { null }

    /**
     * Forwards the text to the same-named method of the common StringUtils and returns its
     * non-null result as it is.
     */
    @JvmStatic
    fun filterText(text: String?): String = com.dorritor.global.common.StringUtils.filterText(text)

    /**
     * The vararg array is spread again with * so that the forwarded call gets the candidates as
     * separate arguments rather than one nested array.
     */
    @JvmStatic
    fun coalesce(vararg candidates: String?): String? =
        com.dorritor.global.common.StringUtils.coalesce(*candidates)

    /**
     * The route with the parameters that have a value appended as its query, each key and value
     * URL-encoded: buildPath("/pdp", mapOf("id" to "1", "color" to null)) is "/pdp?id=1".
     */
    @JvmStatic
    fun buildPath(routeBase: String, params: Map<String, Any?>): String {
        // Entries with a null value are dropped before joining. Other values go through toString,
        // so 3 becomes "3". URLEncoder turns a space into + and & into %26, which keeps each
        // key=value pair intact. The pairs follow the map's iteration order.
        val query = params.filterValues { it != null }.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
        }
        // An empty query comes from an empty map or from a map whose values are all null. It gives
        // the bare route, with no trailing "?".
        return if (query.isEmpty()) routeBase else "$routeBase?$query"
    }

    /** The string member of a JSON object, or null when it is missing, null or not a string. */
    @JvmStatic
    fun getStringOrNull(json: JsonObject, name: String): String? {
        // JsonObject.get gives null for an absent member. A member holding JSON null comes back as
        // JsonNull, which the primitive check on the next line rejects.
        val element = json.get(name) ?: return null
        // Numbers and booleans are JSON primitives too, so the isString test is needed: {"n": 5}
        // gives null, not "5".
        return if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString else null
    }

    /** Density-independent pixels in pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** Hides the soft keyboard shown for the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns without doing anything.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether the consent SDK keeps its settings per profile: the flag stored in its default user's preference file. */
    @JvmStatic
    fun isProfileEnabled(context: Context): Boolean = prefs.DoubleClickGuard.shouldUseProfilePreferences(false,
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE))
}

/** True when the text is neither null nor empty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/** The same check called with the text as its argument. */
@JvmName("isNotNullOrEmptyText")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/** The text as one URL query value (UTF-8); no text gives an empty value. */
fun String?.u1(): String = java.net.URLEncoder.encode(this.orEmpty(), "UTF-8")

/** The text itself, or null when it is null or empty (for a `?.let` that skips empty values). */
fun String?.notNullOrEmpty(): String? = if (this.isNullOrEmpty()) null else this
