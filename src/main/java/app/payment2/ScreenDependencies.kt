/*
 * Bundles an endpoint and a request context for one screen.
 */
package app.payment2

import api.config.Endpoint
import app.response.RequestContext

class ScreenDependencies(
    val endpoint: Endpoint,
    val tracker: RequestContext
)
