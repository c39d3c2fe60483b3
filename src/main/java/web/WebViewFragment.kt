package web

/** The in-app web page, under the name the payment screens import: the wallet's own web page, which their injectors hold. */
typealias WebViewFragment = app.models.WebPageFragment
