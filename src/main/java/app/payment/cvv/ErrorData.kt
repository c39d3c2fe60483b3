/*
 * Holds what an error display needs: a message, an optional button label and an optional action.
 */
package app.payment.cvv

import androidx.annotation.StringRes

import com.dorritor.ja.catalogue.R

internal data class ErrorData(
    val hasResolution: Boolean = false,
    @StringRes val errorMessageRes: Int? = R.string.text_app_error_occuerred,
    @StringRes val buttonTextRes: Int? = null,
    val resolution: (() -> Unit)? = null
)
