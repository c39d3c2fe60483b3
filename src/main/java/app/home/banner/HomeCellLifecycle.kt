package app.home.banner

/** A home cell with an auto-advance timer: restarted when the cell is attached, stopped on reset. */
interface HomeCellLifecycle {
    fun onAttach()

    fun resetTimer()
}

/** The home cells' screen calls (onBack, onClear, setLoading, onRefresh) under the name the media banner cell gives them. */
typealias BaseProductListPresenter = HomeNavigator
