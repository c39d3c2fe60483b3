package errors

/**
 * An error for a screen to show: the message's string resource, an optional title, and whether
 * it offers a retry button (with its text) that calls [listener].
 */
data class ErrorUiModel(
    val body: Int?,
    val title: Int? = null,
    val isRetryable: Boolean = false,
    val buttonText: Int? = null,
    val listener: (() -> Unit)? = null
)
