// Types of a Firebase component factory that R8 merged into payment.PaymentDependencies (its provideService()), under
// their renamed names. The library is not served; only the types that provideService() checks and the component it
// builds stand here.
package service

import com.google.firebase.components.Lazy

interface ServiceConfig
interface ServiceStore
interface ServiceScheduler
interface ServiceCache
interface ServiceReporter
interface ServiceSettings

/** The component that the factory builds from its config, client, store and analytics. */
class ServiceComponent(
    val config: ServiceConfig,
    val client: Lazy<Any>,
    val store: ServiceStore,
    val analytics: Lazy<Any>
) {
    companion object {
        /** No default component is registered. */
        val instance: ServiceComponent? = null
    }
}
