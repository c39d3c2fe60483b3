/*
 * Logs the basket id and returns the result of authenticating the stored member id with that
 * basket id, the code verifier, the device id, true and the login feature flag.
 */
package app.login

import logging.Logger2

class LoginWithBasketIdFunction(
    private val viewModel: LoginViewModel,
    private val memberId: String
) : (String) -> Any? {

    override fun invoke(basketId: String): Any? {
        Logger2.instance.log("Login with basketId = $basketId")
        val viewModel = viewModel
        // Throws if codeVerifier is still null; an empty device id is sent as null.
        val data = viewModel.accountDataManager.authenticateCode(
            memberId,
            viewModel.codeVerifier!!,
            basketId,
            viewModel.paymentDataManager.getDeviceId().ifEmpty { null },
            true,
            viewModel.featureFlagsConfiguration.getLoginFeatureFlag()
        )
        return data
    }
}
