/*
 * Groups a Callback and a RequestContext, and takes a SchedulerProvider when constructed.
 */
package app.basket

import app.response.RequestContext
import app.response.SchedulerProvider

class Wiring constructor(
        val callback: Wiring.Callback,
        val cache: RequestContext,
        scheduler: SchedulerProvider
) {
    interface Callback
}
