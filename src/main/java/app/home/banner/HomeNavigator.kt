/*
 * Callback contract for a home screen: back, clear, refresh and setting a loading state.
 */
package app.home.banner

interface HomeNavigator {
    fun onBack()
    fun onClear()
    fun setLoading(loading: Boolean)
    fun onRefresh()
}
