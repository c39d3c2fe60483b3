/*
 * A WorkManager WorkerFactory that loads the worker class by name and builds the worker through a
 * registered FcmWorkerProvider. A class name that cannot be loaded returns null, so WorkManager's
 * default creation can take over. A loaded class that matches no map key throws
 * IllegalArgumentException.
 */
package app.checkout

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider
import logging.Logger2
import androidx.work.WorkerFactory

class FcmWorkerFactory(
    val workerFactories: Map<Class<out ListenableWorker>, Provider<FcmWorkerProvider>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        Logger2.tag(WORKER_FACTORY_TAG)
        Logger2.log("createWorker: workerClassName=$workerClassName")
        val workerClazz = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            Logger2.tag(WORKER_FACTORY_TAG)
            Logger2.log("createWorker: e=$e")
            return null
        }
        Logger2.tag(WORKER_FACTORY_TAG)
        Logger2.log("createWorker: clazz=$workerClazz")
        // A key matches when it is the loaded class or a subtype of it. If several keys match, the
        // map's iteration order decides which provider is used.
        return workerFactories.entries.firstOrNull { workerClazz.isAssignableFrom(it.key) }
            ?.let { it.value.get().create(appContext, workerParameters) }
            ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")
    }

    private companion object {
        private const val WORKER_FACTORY_TAG = "FcmWorkerFactory"
    }
}
