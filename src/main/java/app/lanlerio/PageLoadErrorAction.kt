/*
 * Error callback for unkeyed fetches that terminates the subject getPageSubject returns for the
 * same page, so its subscribers receive onError and the subject ignores any later values.
 */
package app.lanlerio

class PageLoadErrorAction(private val page: String, private val repository: LanleRioRepositoryImpl<Any>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        with(repository) {
            val targetTrigger = when (page) {
                "l2" -> page2Trigger

                "l3" -> page3Trigger
                "l4" -> page4Trigger
                "login",
                "orderhistory" -> loginTrigger
                else -> defaultTrigger
            }
            targetTrigger.onError(error)
        }
    }
}
