// androidx.work.WorkerFactory (WorkManager) under the renamed name `v4.BaseWorkerFactory`.
package v4

typealias BaseWorkerFactory = androidx.work.WorkerFactory
