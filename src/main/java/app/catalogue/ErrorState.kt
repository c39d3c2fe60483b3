/*
 * Describes what an error view shows: an optional message resource with an error code, an optional
 * button text, and whether a resolution exists, all built around an ErrorInfo. formatMessage turns
 * this into the displayed text. It adds the origin line only when userVisibleOrigin is set, which
 * by default means the generic app-error message.
 */
package app.catalogue

import android.content.res.Resources
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

data class ErrorState(
    val hasResolution: Boolean,
    @StringRes val errorMessageRes: Int? = null,
    val errorCode: String? = null,
    @StringRes val buttonTextRes: Int? = null,
    val failure: ErrorInfo?,
    val origin: ErrorInfo.Origin? = ErrorInfo.Origin.App(""),
    val userVisibleOrigin: Boolean = (errorMessageRes != null && errorMessageRes == R.string.text_app_error_occuerred)
) {
    /**
     * Computed from failure whenever an instance is built, so a copy that passes a new failure
     * recomputes it. A null failure gives null.
     */
    val failureType: ErrorInfo.ConnectionState? = failure?.failureType

    /** [failureType] and [errorMessageRes] under the names the filter screens' snackbar handlers read. */
    val connectionState: ErrorInfo.ConnectionState? get() = failureType
    val messageRes: Int? get() = errorMessageRes

    /** The same error with another message, in the form the filter screens' snackbar handlers copy it. */
    fun copy(messageRes: Int?): ErrorState = copy(errorMessageRes = messageRes)

    /**
     * Returns null when no message resource is set. errorCode fills the message's format argument.
     * When userVisibleOrigin is set, an origin of Bff("500") adds the line "BFF: 500".
     */
    fun formatMessage(resources: Resources): String? {
        // userVisibleOrigin is a constructor default. copy(messageRes) therefore carries the old
        // value over rather than re-deriving it from the new message.
        val errorMessageRes = errorMessageRes
        if (errorMessageRes != null) {
            return StringBuilder().apply {
                append(resources.getString(errorMessageRes, errorCode))
                // A null origin adds no line, even when userVisibleOrigin is true.
                if (userVisibleOrigin && origin != null) {
                    append("\n${origin.source}: ${origin.code}")
                }
            }.toString()
        }
        return null
    }
}
