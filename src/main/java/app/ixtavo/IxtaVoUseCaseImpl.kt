/*
 * Implements IxtaVoUseCase by delegating to a LanleRioRepository and an ObservableUserSettings.
 * Tracking calls start repository requests on the inherited schedulers and drop any errors. They
 * keep each subscription in the presenter's disposables. Page and chat-setting streams come
 * straight from the data managers. The speech counter is the repository's close counter, read with
 * a blocking call. URL building is plain string assembly, chosen by the IqPageInfo subtype.
 */
package app.ixtavo

import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.iq.LanleRioBusinessModel
import app.lanlerio.LanleRioRepository
import app.settings.NetworkMonitor
import com.quamenix.data.preferences.entity.IxtaVoSetting
import jsbridge.IqPageInfo
import app.oblanex.u1
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.Scheduler

class IxtaVoUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val iqDataManager: LanleRioRepository<LanleRioBusinessModel>,
    private val commonPreferencesDataManager: ObservableUserSettings
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    IxtaVoUseCase {

    /**
     * Blocks the calling thread until the stored counter is read. It returns true for 0 and 1 and
     * false once the counter reaches 2.
     */
    override fun hasSpeechAttemptsLeft(): Boolean = iqDataManager.getCloseCounter().blockingGet() < 2

    override fun trackAppEvent(page : String, appType: String, vid : String?, vt : Boolean?, ide : String?, uts : String?, ciid: String?) {
        val request = iqDataManager.fetchConfig(page, appType, vid, vt, ide, uts, ciid)
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
        // onErrorComplete turns a failed request into a completion, so a tracking failure never
        // reaches an error handler.
        val disposable = request.onErrorComplete().subscribe()
        // The subscription is kept in the inherited disposables, so the request is cancelled when
        // that container is disposed.
        disposable.addTo(disposables)
    }

    override fun trackPageEvent(page : String, key: String, ide: String?, utwv : String?, ciid : String?, uts : String?, isHomePage : Boolean?) {
        val request = iqDataManager.fetchConfigForKey(page, key, ide, utwv, ciid, uts, isHomePage)
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
        // This uses the same fire-and-forget pattern as trackAppEvent, with errors dropped and the
        // subscription held in disposables.
        val disposable = request.onErrorComplete().subscribe()
        disposable.addTo(disposables)
    }

    override fun loadPage(page : String): Observable<LanleRioBusinessModel> {
        return iqDataManager.getPageSubject(page)
    }

    override fun loadPageByKey(page : String, key: String): Observable<LanleRioBusinessModel> {
        return iqDataManager.getPageSubjectForKey(page, key)
    }

    override fun getChatSetting(): Observable<IxtaVoSetting> {
        return commonPreferencesDataManager.observeChatSetting()
    }

    override fun buildIqUrl(iqHost : String, iqPageInfo : IqPageInfo, cxPageName : String?, abPattern : String?, isNavPopUpOpen : Boolean, showSizeModal : Boolean): String {
        // Any IqPageInfo other than HomeRoute, PlpRoute or PdpRoute yields an empty string.
        return when {
            iqPageInfo is IqPageInfo.HomeRoute -> {
                // cxPageName is added only when non-null, but abPatternName is always appended.
                // Example: host h, page p, type t, gender g, no cx and pattern A give
                // h?pageInfo=p&appType=t&gender=g&abPatternName=A.
                val isCxExists = cxPageName != null
                "$iqHost?pageInfo=${iqPageInfo.pageName}&appType=${iqPageInfo.appType}&gender=${iqPageInfo.gender}" + (if(isCxExists) "&cxPageName=$cxPageName" else "") + "&abPatternName=$abPattern"
            }
            iqPageInfo is IqPageInfo.PlpRoute -> {
                // category and subCategory pass through u1 before being appended; every other
                // field is appended as it is.
                val category = iqPageInfo.category.u1()
                val subCategory = iqPageInfo.subCategory.u1()
                val isCxExists = cxPageName != null

                StringBuilder()
                    .append(iqHost).append("?pageInfo=").append(iqPageInfo.pageName).append("&appType=")
                    .append(iqPageInfo.appType).append("&gender=").append(iqPageInfo.gender).append("&category=")
                    .append(category).append("&subCategory=").append(subCategory)
                    .append(if(isCxExists) "&cxPageName=$cxPageName" else "")
                    .append("&abPatternName=").append(abPattern).toString()

            }
            iqPageInfo is IqPageInfo.PdpRoute -> {
                val isCxExists = cxPageName != null
                val cxPageUrl = if(isCxExists) "&cxPageName=$cxPageName" else ""
                // Unlike the other branches, abPatternName is added here only when abPattern is
                // non-null. Both optional parameters follow the fixed ones.
                val abPatternUrl = if(abPattern != null) "&abPatternName=$abPattern" else ""
                val url = "${iqHost}?pageInfo=${iqPageInfo.pageName}&appType=${iqPageInfo.appType}&productId=${iqPageInfo.productId}&productL1Id=${iqPageInfo.productL1Id}&gender=${iqPageInfo.gender}&navPopupStatus=${isNavPopUpOpen}&priceGroup=${iqPageInfo.priceGroup}&colorDisplayCode=${iqPageInfo.colorDisplayCode}&sizeDisplayCode=${iqPageInfo.sizeDisplayCode}&sizeChartLink=${iqPageInfo.sizeChartLink}&isSizeChartUrlAvailable=${iqPageInfo.isSizeChartUrlAvailable}&isMySizeAssistAvailable=${iqPageInfo.isMySizeAssistAvailable}${cxPageUrl}${abPatternUrl}"
                // When requested, sizeModal becomes the last parameter, after the cx and AB
                // parameters.
                if(showSizeModal) {
                     "${url}&sizeModal=${iqPageInfo.sizeModal}"
                } else {
                    url
                }
            }
            else -> {
                ""
            }
        }
    }

    override fun incrementSpeechCounter() {
        // Saves counter + 1 only while the counter is below 2. Repeated calls go 0, 1, 2 and then
        // leave 2 unchanged, which makes hasSpeechAttemptsLeft false.
        iqDataManager.getCloseCounter().blockingGet().let { counter ->
            if(counter < 2) {
                iqDataManager.saveCloseCounter(counter + 1)
            }
        }
    }

    override fun resetSpeechCounter() {
        // Saving 0 makes hasSpeechAttemptsLeft true again.
        iqDataManager.saveCloseCounter(0)
    }
}
