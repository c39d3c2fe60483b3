package errors

/** A screen error in the order the wallet screens give it: retryable or not, message, button text and retry action. */
fun ErrorState(isRetryable: Boolean, body: Int?, buttonText: Int?, listener: (() -> Unit)?): ErrorUiModel =
    ErrorUiModel(body, null, isRetryable, buttonText, listener)
