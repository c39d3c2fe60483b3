// A library's thread factory that R8 left under app.util.DebugLogger's executor: numbered worker threads.
package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, "worker-" + count.incrementAndGet())
}
