package payment

import app.webview.WebViewFragment

/** A web page with only a url and title: no product, no category, opened inside the app. */
fun WebViewFragment.Companion.newInstance(url: String?, title: String?, showNavigation: Boolean): WebViewFragment =
    newInstance(url, title, null, null, showNavigation, false)
