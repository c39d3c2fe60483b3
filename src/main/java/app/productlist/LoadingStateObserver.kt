/*
 * Maps a nullable loading flag to showLoading2 or hideLoading2 on the repository; null counts as
 * not loading.
 */
package app.productlist

class LoadingStateObserver(private val viewModel: ProductSearchRepository) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        when (loading == true) {
          true -> viewModel.showLoading2()
          else -> viewModel.hideLoading2()
        }
    }
}
