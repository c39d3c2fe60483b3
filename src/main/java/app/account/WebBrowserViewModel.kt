/*
 * loadLoginPage connects the screen to LoginView. Each URI from fetchAddresses becomes the
 * loginUrl, and each URI from fetchMembership is registered in redirectHandlers with a
 * LoginRedirectHandler bound to this model. Both subscriptions are passed to BooleanParser.addTo
 * together with the disposables container. Helper classes in this package, such as
 * UrlPairForwarder and LoginRedirectHandler, emit into this model's subjects or read its use
 * cases.
 */
package app.account

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.cookie.WebCookieHandler
import api.config.Endpoint
import app.ixtavo.IxtaVoUseCase
import app.login.LoginView
import app.settings.SingletonHolder
import util.BooleanParser
import app.viewmodel.InputViewModel
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

/**
 * Browser screen state: the data-bound fields drive the view, and the PublishSubjects carry one-off
 * events to it.
 */
open class WebBrowserViewModel(
    val useCase: LoginView,
    val webBrowserUseCase: WebBrowserUseCase,
    val iqUseCase: IxtaVoUseCase
) : InputViewModel(useCase, iqUseCase) {

    /**
     * Only setLoginUrl writes this field, and data binding is notified on each write.
     */
    val loginUrl = ObservableField<String>()
    val pageTitle = ObservableField<String>()
    /** HTML that the web page shows in place of a URL; empty keeps the page. */
    @JvmField val htmlData = ObservableField<String>()
    val isLoading = ObservableBoolean(false)
    val isProgressVisible = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
    val isEnabled = ObservableBoolean(false)
    @JvmField var webViewTracker: WebCookieHandler? = null
    /**
     * Keyed by URI. Adding a URI again replaces its handler but keeps the position where it was
     * first inserted. Values may be null.
     */
    val redirectHandlers = LinkedHashMap<Uri, RedirectHandler?>()
    /**
     * PublishSubjects do not replay, so an event emitted before the view subscribes is lost.
     */
    val loginSuccessEvent = PublishSubject.create<SingletonHolder>()
    val logoutEvent = PublishSubject.create<SingletonHolder>()
    val signUpEvent = PublishSubject.create<SingletonHolder>()

    init {
        // Created but never kept.
        PublishSubject.create<SingletonHolder>()
    }

    val reloadEvent = PublishSubject.create<SingletonHolder>()
    val closeEvent = PublishSubject.create<SingletonHolder>()
    val openUriEvent = PublishSubject.create<Uri>()
    val headersEvent = PublishSubject.create<Pair<String, String>>()
    @JvmField val errorMessageEvent = PublishSubject.create<String>()
    val backEvent = PublishSubject.create<SingletonHolder>()

    /** Taps on the web navigation bar's three buttons, in their order. */
    @JvmField val firstButtonClicks = PublishSubject.create<SingletonHolder>()
    @JvmField val secondButtonClicks = PublishSubject.create<SingletonHolder>()
    @JvmField val thirdButtonClicks = PublishSubject.create<SingletonHolder>()
    @JvmField var loginNavigator: Endpoint? = null
    @JvmField var currentUrl: String? = null
    var isRedirecting: Boolean = false

    fun addRedirectHandler(uri: Uri, handler: RedirectHandler?) {
        redirectHandlers[uri] = handler
    }

    fun loadLoginPage(loginRequest: String?) {
        // A null request keeps the previous currentUrl rather than clearing it.
        loginRequest?.let { currentUrl = it }
        // The fetch is made with both flags false. Each emitted URI replaces the login URL, so the
        // last emission wins.
        BooleanParser.addTo(
            useCase.fetchAddresses(false, false).subscribeBy { uri: Uri ->
                setLoginUrl(uri.toString())
            },
            disposables
        )
        // Every emitted URI gets its own LoginRedirectHandler, and a repeated URI overwrites the
        // earlier entry.
        BooleanParser.addTo(
            useCase.fetchMembership().subscribeBy { uri: Uri ->
                addRedirectHandler(uri, LoginRedirectHandler(this))
            },
            disposables
        )
    }

    fun setLoginUrl(url: String?) {
        loginUrl.set(url)
    }

    interface RedirectHandler {
        /**
         * LoginRedirectHandler expects String keys and values in params.
         */
        fun handle(uri: Uri, params: LinkedHashMap<*, *>)
    }
}
