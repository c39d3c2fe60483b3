package app.catalogue

/**
 * Logs the error before handing it to the handler.
 */
internal class LogAndForwardError(private val errorHandler: (Throwable) -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    pw.a_2.a.h("error on useCase level", it)
    errorHandler.invoke(it)
  }
}
