/*
 * Handles a latitude and longitude pair that may be missing, delegating complete pairs to
 * StoreSelectionResultHandler.
 */
package app.storeselection

import android.os.Handler
import android.os.Looper
import app.dispatch3.DispatchRunnable
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda

class StoreSelectionResultReceiver(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (Pair<Any?, Any?>) -> Unit {
    public override fun invoke(it: Pair<Any?, Any?>) {
        val (latitude, longitude) = it
        // With no latitude, stores are fetched without location and a DispatchRunnable is posted
        // on the main looper for ten seconds later; a latitude without longitude does nothing.
        if (latitude == null) {
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(viewModel, 12), 10000L)
            viewModel.fetchStores(null, null, false)
        } else { longitude?.let {
            StoreSelectionResultHandler(viewModel).invoke(Pair(latitude, it))
        } }
    }
}
