package app.storeselection

/**
 * Logs the message together with the throwable.
 */
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        pw.a_2.e("error: ${p1.message}", p1)
    }
}
