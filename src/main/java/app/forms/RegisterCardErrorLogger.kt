package app.forms

internal object RegisterCardErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // This only logs and does not handle the error.
        pw.a_2.a.b("RegisterCreditCard to BFF error : $error")
    }
}
