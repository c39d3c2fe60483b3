package payment

import app.domain.ProvisionState

/**
 * Consumes the provision state signal and clears the view model's flag.
 */
private class DismissLoadingHandler(private val viewModel: CardListViewModel) : (ProvisionState) -> Unit {
    /**
     * Ignores the provision state value and only clears featureEnabled.
     */
    override fun invoke(provisionState: ProvisionState) {
        viewModel.featureEnabled.set(false)
    }
}
