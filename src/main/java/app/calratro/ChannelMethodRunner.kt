package app.calratro

import jsbridge.FlutterChannel
import app.settings.LazyHolder

class ChannelMethodRunner {
    internal val pendingQueue = ArrayDeque<LazyHolder<Unit>>()
    /**
     * Only the main channel has a queue, so onCallFinished does nothing for any other channel.
     */
    internal val channelQueues = mapOf(FlutterChannel.FLUTTER_MAIN_CHANNEL to pendingQueue)
    companion object {
        // Drops the call that just finished and starts the next one queued for the channel.
        fun onCallFinished(runner: ChannelMethodRunner, channel: FlutterChannel) {
            // Removes the call that just finished; on an empty queue this is a no-op.
            runner.channelQueues[channel]?.removeFirstOrNull()
            val first = runner.channelQueues[channel]?.firstOrNull()
            // Reading the lazy value starts the next call; a holder already read does not run
            // again.
            first?.lazyValue
        }
    }
}
