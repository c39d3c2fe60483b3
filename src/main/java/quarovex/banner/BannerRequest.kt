/*
 * Groups the API, user context and scheduler that BannerRepository needs for a request.
 */
package quarovex.banner

import app.response.RequestContext
import app.response.SchedulerProvider

class BannerRequest(
    val api: QuaroVexBannerApi,
    val user: RequestContext,
    val scheduler: SchedulerProvider
)
