/*
 * Builds an FcmWorker, and FcmWorkerFactory picks the provider by worker class.
 */
package app.checkout

import android.content.Context
import androidx.work.WorkerParameters
import com.dorritor.ja.catalogue.notification.FcmWorker

interface FcmWorkerProvider {

    fun create(context: Context, workerParameters: WorkerParameters): FcmWorker

}
