/*
 * A handler for Throwable with an empty body; any error passed in is discarded.
 */
package app.settings2

object TasteErrorLogLambda : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {}
}
