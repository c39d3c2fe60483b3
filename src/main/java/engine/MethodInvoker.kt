/*
 * Queues each invoke as a lazy InvokeChannelMethod in the runner's pending queue. Reading a
 * holder's lazyValue is what runs its call, and only the head of the queue is started here.
 */
package engine

import app.calratro.ChannelMethodRunner
import app.calratro.EngineBindings
import app.calratro.InvokeChannelMethod
import app.settings.LazyHolder
import jsbridge.ChannelMethod
import jsbridge.FlutterChannel

/**
 * Sends methods to the Dart side of an engine's bindings on the main channel, one at a time in
 * the order they were asked for; pendingCalls holds the calls not yet answered.
 */
class MethodInvoker {
    private val runner = ChannelMethodRunner()

    /**
     * Shared with the runner: the getter returns runner.pendingQueue each time.
     */
    internal val pendingCalls: ArrayDeque<LazyHolder<Unit>>
        get() = runner.pendingQueue

    fun invoke(engineBindings: EngineBindings, method: ChannelMethod, args: Any?) {
        // Example: two invokes in a row. The first makes the size 1 and starts; the second makes
        // it 2 and waits its turn.
        pendingCalls.addLast(LazyHolder(InvokeChannelMethod(engineBindings, method, args, FlutterChannel.FLUTTER_MAIN_CHANNEL, runner, null)))
        // The call starts at once only when no earlier one is waiting; the runner starts the next
        // one as each finishes.
        if (pendingCalls.size == 1) {
            // Reading the lazy value is what sends the call.
            pendingCalls.first().lazyValue
        }
    }
}
