/*
 * A web fragment that stores its launch values in arguments and uses a login view model as its web
 * view model. It passes initialUrl to that view model when it attaches. It also turns on pinch
 * zoom and wide-viewport fitting for the WebView. Tracking is switched off: isTrackingEnabled
 * returns false and the pause and resume hooks do nothing.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.account.WebBrowserLoginViewModel
import app.account.WebBrowserViewModel
import app.injection.Trackable
import com.dorritor.ja.catalogue.R

class WebViewFragment : WebFragment(), Trackable {

    companion object {
        const val initialState = 0

        /**
         * Stores six values under string keys. Bundle(3) only sets the starting capacity, and the
         * bundle grows to hold all six.
         */
        fun newInstance(
                url: String?,
                title: String?,
                productId: String?,
                l1Id: String?,
                showNavigation: Boolean,
                transitionWithExternalBrowser: Boolean
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle(3)
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("showNavigation", showNavigation)
            bundle.putString("productId", productId)
            bundle.putString("l1Id", l1Id)
            bundle.putBoolean("transitionWithExternalBrowser", transitionWithExternalBrowser)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is scoped to this fragment through the injected factory.
     * WebBrowserLoginViewModel must be a WebBrowserViewModel for this return to compile.
     */
    override fun createWebViewModel(): WebBrowserViewModel {
        val factory = viewModelFactory
        val remoteConfigViewModel =
                ViewModelProvider(this, factory)[WebBrowserLoginViewModel::class.java]
        return remoteConfigViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cacheMode = -1
        val webViewModel = webViewModel
        // Called on every attach, after the base class attach has run.
        webViewModel.setLoginUrl(initialUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val createView = super.onCreateView(inflater, container, savedInstanceState)
        // The settings are applied only when super returns a view that contains R.id.webView.
        // Otherwise the view is returned unchanged.
        createView?.findViewById<WebView>(R.id.webView)?.apply {
            // Overview mode and a wide viewport together make pages start zoomed out to fit the
            // screen width.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
            // Built-in zoom allows pinch gestures, and hiding the display controls keeps the
            // on-screen zoom buttons off.
            settings.setBuiltInZoomControls(true)
            settings.displayZoomControls = false
        }
        return createView
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun pauseTracking() {
    }

    override fun resumeTracking() {
    }

}
