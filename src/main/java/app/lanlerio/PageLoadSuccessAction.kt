/*
 * Success callback for unkeyed fetches that converts the response with the repository's converter
 * and emits it on the page's subject, where the BehaviorSubject keeps it as the latest value for
 * later subscribers.
 */
package app.lanlerio

import com.quamenix.data.iq.entity.LanleRio

class PageLoadSuccessAction(private val page: String, private val repository: LanleRioRepositoryImpl<Any>) : (LanleRio) -> Unit {

    override fun invoke(data: LanleRio) {
        with(repository) {
            val targetTrigger = when (page) {
                "l2" -> page2Trigger
                "l3" -> page3Trigger
                "l4" -> page4Trigger
                "login",
                "orderhistory" -> loginTrigger
                else -> defaultTrigger
            }
            targetTrigger.onNext(converter.convert(data))
        }
    }
}
