/*
 * Abstract event exposing an optional integer code, a payload and a priority.
 */
package app.event;

import com.google.android.datatransport.Priority;

public abstract class Event<T> {

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
