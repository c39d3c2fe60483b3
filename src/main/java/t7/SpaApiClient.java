/*
 * Holds the coupon service's three collaborators as public final fields, set once in the
 * constructor; the class does no work itself, so callers read api, parameter and handler directly.
 */
package t7;

import app.response.RequestContext;
import app.response.SchedulerProvider;

/**
 * The coupon service's client (the component's coupon remote): the service, the request context its calls
 * carry, and the scheduler source that turns a failed call into the error screens handle.
 */
public final class SpaApiClient {
    public final SpaApi api;
    public final RequestContext parameter;
    public final SchedulerProvider handler;

    public SpaApiClient(SpaApi api, RequestContext parameter, SchedulerProvider handler) {
        this.api = api;
        this.parameter = parameter;
        this.handler = handler;
    }

    /** The coupon service's Retrofit interface. */
    public interface SpaApi {
    }
}
