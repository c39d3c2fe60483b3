/*
 * Contract for sending an event within a transport context and reporting through a callback.
 */
package app.dispatch;

import app.transport.TransportContext;

import app.runtime.Event;
import app.runtime.TransportCallback;

public interface Dispatcher {
    void dispatch(TransportContext transportContext, Event event, TransportCallback transportCallback);
}
