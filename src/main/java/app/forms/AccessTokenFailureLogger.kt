package app.forms

internal object AccessTokenFailureLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Logs a fixed message; the error itself is not included in it.
        pw.a_2.a.b("Register card error in get access token")
    }
}
