/*
 * Turns the banner model into display data for one tab. loadDestination picks the tab and
 * subscribes to the use case's banner Single. It then chooses the matching child, trims the start
 * and end times against the clock, sets isOpen and pushes the result to stationDisplay.
 */
package app.quarovex

import androidx.databinding.ObservableBoolean
import app.productlist.QuaroVexBannerData as QuaroVexBanner
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxkotlin.addTo
import extensions.scaledSize
import quarovex.QuaroVexAnalytics
import subjects.StateSubject
import io.reactivex.rxkotlin.subscribeBy

class QuaroVexViewModel(private val quaroVexUseCase: QuaroVexUseCase)
    : ErrorAwareViewModel(quaroVexUseCase) {

    /**
     * Set on each successful load: true only when both times exist and now lies between start and
     * end inclusive.
     */
    var isOpen: Boolean = false
    val stationDisplay = StateSubject<QuaroVexBanner>()
    val stationData = StateSubject<QuaroVexAnalytics>()
    val loading = ObservableBoolean(false)

    /** Whether the banner shows: only at the list's top while the station is live. */
    val isBannerVisible = ObservableBoolean(false)

    /** Clicks on the banner; the screen opens its url. */
    val bannerClicks: io.reactivex.subjects.PublishSubject<QuaroVexBanner> = io.reactivex.subjects.PublishSubject.create()

    fun loadDestination(destination: String?) {
        // Only "l3" and "top", in any case, pick L3 and L1; every other value, null included,
        // picks L2.
        val tab = when(destination?.lowercase()){
            "l3" -> QuaroVexTab.L3
            "top" -> QuaroVexTab.L1
            else -> QuaroVexTab.L2
        }

        // With no matching child the first one is used, and with an empty list every child-based
        // field stays null. A missing time counts as 0, and the start time is dropped once now is
        // at or past both times.
        quaroVexUseCase.observeQuaroVex().subscribeBy(onSuccess = {
            val now = System.currentTimeMillis()
            val destination = it.quaroVexChildren.firstOrNull{ it.destination == tab } ?: it.quaroVexChildren.getOrNull(0)
            val startTime = it.startTime ?: 0L
            val endTime = it.endTime ?: 0L
            val ended = startTime <= now && now >= endTime

            val displayed = QuaroVexBanner(
                    promotionalText = destination?.let {
                        val length = scaledSize(120).toInt()
                        // With text "Sale" and a length of 3, the result is "Sale   " five times,
                        // then "Sale" and ten spaces.
                        val text = "${it.promotionText}${" ".repeat(length)}"
                        "${text.repeat(5)}${it.promotionText}${" ".repeat(10)}"
                    },
                    promotionalImage = destination?.promotionalImage,
                    brandLogo = destination?.brandLogo,
                    backgroundColor = destination?.backgroundColor,
                    startTime = if (!ended) it.startTime else null,
                    endTime = if (endTime > now) it.endTime else null,
                    gaCategory = destination?.gaCategory,
                    gaLabel = destination?.gaLabel,
                    destination = destination?.destination,
                    link = destination?.link
            )
            isOpen = it.startTime != null && it.endTime != null && (now <= endTime && startTime <= now)
            stationDisplay.onNext(displayed)
        }).addTo(disposables)
    }
}
