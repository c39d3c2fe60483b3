package app.di

/**
 * A single yes/no query; implementations decide what available means.
 */
public interface BackHandler {

    fun isAvailable(): Boolean = allowsBack()

    /** The same query under the names the screens answer it by; a screen overrides one of them. */
    fun allowsBack(): Boolean = canGoBack()

    fun canGoBack(): Boolean = onBackPressed2()

    fun onBackPressed2(): Boolean = onBackPressed()

    fun onBackPressed(): Boolean = isBackEnabled()

    fun isBackEnabled(): Boolean = false

    /** The answer as the app's lifecycle callbacks read it. */
    val isBackHandled: Boolean get() = isAvailable()

}
