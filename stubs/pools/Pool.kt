// AndroidX's SynchronizedPool (androidx.core.util.Pools) under the renamed name that app.util.DebugLogger makes.
package pools

typealias Pool = androidx.core.util.Pools.SynchronizedPool<Any>
