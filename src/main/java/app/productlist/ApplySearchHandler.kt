/*
 * Handles a search target paired with an enabled flag. When the flag is on and all three keys are
 * non-empty, it saves the keys and subscribes to CMS info on the presenter's observe scheduler,
 * passing each emission to BannerListMapper and tying the subscription to the presenter's
 * disposables; otherwise it publishes an empty product list.
 */
package app.productlist

import productlist.BaseProductListPresenter

import app.search2.ProductListTargetBusinessModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ApplySearchHandler(
    private val viewModel: BaseProductListPresenter
) : (Pair<ProductListTargetBusinessModel, Boolean>) -> Unit {

    override fun invoke(input: Pair<ProductListTargetBusinessModel, Boolean>) {
        val (target, enabled) = input
        val genderKey = target.genderKey
        val classKey = target.classKey
        val categoryKey = target.categoryKey

        // A single empty key is enough to skip the search and clear the list.
        val hasSearchParams = genderKey.isNotEmpty() && classKey.isNotEmpty() && categoryKey.isNotEmpty()

        if (enabled && hasSearchParams) {
            viewModel.productListUseCase.saveLoginData(genderKey, classKey, categoryKey)
            viewModel.productListUseCase.observeCmsInfo()
                .observeOn(viewModel.observeOnScheduler)
                .subscribeBy(onNext = BannerListMapper(viewModel))
                .addTo(viewModel.disposables)
        } else {
            viewModel.productListRelay.onNext(emptyList()) // Show empty results.
        }
    }
}
