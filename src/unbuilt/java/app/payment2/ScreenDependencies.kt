package app.payment2

import endpoints.Endpoint
import app.response.RequestContext

/**
 * Groups the endpoint and request context that a screen needs.
 */
class ScreenDependencies(
    val endpoint: Endpoint,
    val tracker: RequestContext
)
