package login;

import api.config.Endpoint;
import app.response.RequestContext;

/**
 * The login URL builder's inputs (payment.ProviderFactory case 18, the component's loginUrlBuilderProvider):
 * the app's login callback scheme, the endpoint and the request context the login pages are opened for.
 */
public final class LoginRepository {
    public final String loginScheme;
    public final Endpoint endpoint;
    public final RequestContext apiParameter;

    public LoginRepository(String loginScheme, Endpoint endpoint, RequestContext apiParameter) {
        this.loginScheme = loginScheme;
        this.endpoint = endpoint;
        this.apiParameter = apiParameter;
    }
}
