/*
 * Error callback for keyed fetches that sends the failure to loginTrigger for "login" and
 * "orderhistory", and to defaultTrigger for every other page, including l2 to l4.
 */
package app.lanlerio

class PageErrorRouteAction(private val page: String, private val repository: LanleRioRepositoryImpl<Any>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val isLoginTrigger = (page == "login" || page == "orderhistory")
        if (isLoginTrigger) {
            repository.loginTrigger.onError(throwable)
        } else {
            repository.defaultTrigger.onError(throwable)
        }
    }
}
