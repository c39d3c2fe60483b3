package app.forms

internal object AccessTokenErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // This only logs. The error still travels on down the stream.
        pw.a_2.a.b("getAccessTokenStream  error : $error")
    }
}
