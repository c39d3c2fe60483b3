package payment3

/**
 * Logs only; the throwable itself is not included in the message.
 */
object CustomerTokenErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        pw.a_2.a.i("failed to get a customer access token.")
    }
}
