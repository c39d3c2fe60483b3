package fragments

/** The wallet screens' fragment base under the name that the fragment helpers take. */
typealias BaseFragment = app.payment2.ContentFragment
