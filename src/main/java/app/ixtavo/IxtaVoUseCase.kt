/*
 * Declares what a screen can do through this use case: track page and app events, observe page
 * models and the chat setting, build a page URL from route details, and read or change a speech
 * counter capped at 2.
 */
package app.ixtavo

import app.iq.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IxtaVoSetting
import jsbridge.IqPageInfo
import io.reactivex.Observable

interface IxtaVoUseCase {
    fun trackPageEvent(page : String, key: String, ide: String?, utwv : String?, ciid : String?, uts : String?, isHomePage : Boolean?)
    fun loadPage(page : String): Observable<LanleRioBusinessModel>
    fun loadPageByKey(page : String, key: String): Observable<LanleRioBusinessModel>
    fun getChatSetting(): Observable<IxtaVoSetting>
    fun buildIqUrl(iqHost : String, iqPageInfo : IqPageInfo, cxPageName : String?, abPattern : String?, isNavPopUpOpen : Boolean, showSizeModal : Boolean): String
    fun hasSpeechAttemptsLeft() : Boolean
    /**
     * The defaults let callers pass only page and appType.
     */
    fun trackAppEvent(page : String, appType : String, vid : String? = null, vt : Boolean? = null, ide : String? = null, uts : String? = null, ciid : String? = null)
    fun incrementSpeechCounter()
    fun resetSpeechCounter()
}
