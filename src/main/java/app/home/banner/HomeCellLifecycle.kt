/*
 * Maps the AutoScrollItem calls onto the timer: pause resets it and resume reattaches. A cell
 * therefore has to implement only onAttach and resetTimer.
 */
package app.home.banner

/**
 * A home cell with an auto-advance timer: restarted when the cell is attached or the screen
 * resumes, stopped on reset or when the screen pauses.
 */
interface HomeCellLifecycle : AutoScrollItem {
    fun onAttach()

    fun resetTimer()

    override fun pause() = resetTimer()

    override fun resume() = onAttach()
}

/** The home cells' screen calls (onBack, onClear, setLoading, onRefresh) under the name the media banner cell gives them. */
typealias BaseProductListPresenter = HomeNavigator
