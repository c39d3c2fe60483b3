/*
 * Declares the home screen's operations: loading and paging messages and news, marking one item as
 * read, and observing read-aware message and news lists and CMS banner data.
 */
package app.home

import app.catalogue.ViewStateSource
import app.cms.model.CmsBusinessModelMap

interface HomeUseCase: ViewStateSource {

    fun loadMessages()
    fun subscribeReadStatus()
    /**
     * HomeViewModel2 passes nulls on reload, and the last page's cursor and count when loading
     * more.
     */
    fun loadMessagesPage(callback:(() -> Unit)? = null, firstLoad:String? = null, lastLoadCount:Int? = null)

    fun observeNewsState(): io.reactivex.internal.operators.observable.ObservableMap<*, *>
    fun loadNews()
    fun loadNewsPage(callback:(() -> Unit)? = null, firstLoad:String? = null, lastLoadCount:Int? = null)
    fun markNewsAsRead(newsId:String)
    fun observeBanners(): io.reactivex.Observable<CmsBusinessModelMap>
    fun observeMessagesState(): io.reactivex.internal.operators.observable.ObservableMap<*, *>
    fun markMessageAsRead(messageId:String)

    /** The app's stored user settings the home screen reads and resets. */
    val preferencesDataManager: app.action.ObservableUserSettings
}
