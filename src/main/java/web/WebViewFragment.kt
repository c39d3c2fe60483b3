package web

/** The in-app web page, under the name the payment screens import. */
typealias WebViewFragment = app.webview.WebViewFragment
