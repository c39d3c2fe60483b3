/*
 * Passes its three use cases to WebBrowserViewModel and also keeps them in its own fields. These
 * fields hold the same references as the inherited ones.
 */
package app.account

import app.ixtavo.IxtaVoUseCase
import app.login.LoginView

class WebBrowserLoginViewModel(
    useCase: LoginView,
    webBrowserUseCase: WebBrowserUseCase,
    iqUseCase: IxtaVoUseCase
) : WebBrowserViewModel(useCase, webBrowserUseCase, iqUseCase) {

    val loginUseCase: LoginView = useCase
    val loginWebBrowserUseCase: WebBrowserUseCase = webBrowserUseCase
    val loginIqUseCase: IxtaVoUseCase = iqUseCase
}
