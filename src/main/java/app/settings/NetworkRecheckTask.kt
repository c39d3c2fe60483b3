/*
 * TimerTask that rereads the network status and passes it to the monitor, doing nothing once the
 * context has been collected.
 */
package app.settings

import android.content.Context
import java.lang.ref.WeakReference
import java.util.TimerTask

internal class NetworkRecheckTask(
    private val contextRef: WeakReference<Context>,
    private val monitor: NetworkMonitor
) : TimerTask() {
    override fun run() {
        val context = contextRef.get() ?: return
        monitor.updateNetwork(networkInfo = NetworkMonitor.readCurrentNetwork(context))
    }
}
