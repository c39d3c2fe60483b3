/*
 * Hands each event send off to an executor so the caller's thread does no delivery work; the
 * queued task receives this dispatcher along with the callback, context and event.
 */
package app.dispatch;

import app.eventstore.EventStore;
import app.runtime.DispatchRuntime;
import app.runtime.Event;
import app.runtime.TransportCallback;
import app.sync.Synchronizer;
import app.tasks.DispatchTask;
import app.transport.TransportContext;
import app.upload.Uploader;
import app.work.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultDispatcher implements Dispatcher {
    /**
     * The logger is named after the runtime class, not this one, so its output groups with the
     * runtime's logs.
     */
    public static final Logger LOGGER = Logger.getLogger(DispatchRuntime.class.getName());
    public final Executor executor;
    public final Synchronizer synchronizer;
    public final EventStore eventStore;
    public final Uploader uploader;
    public final WorkScheduler workScheduler;

    public DefaultDispatcher(Executor executor, EventStore eventStore, Uploader uploader, Synchronizer synchronizer, WorkScheduler workScheduler) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.synchronizer = synchronizer;
        this.workScheduler = workScheduler;
    }

    @Override
    public final void dispatch(TransportContext transportContext, Event event, TransportCallback transportCallback) {
        // Returns at once; the task runs whenever the executor schedules it, and the callback goes
        // to the task rather than being invoked here.
        this.executor.execute(new DispatchTask(this, transportCallback, transportContext, event, 1));
    }
}
