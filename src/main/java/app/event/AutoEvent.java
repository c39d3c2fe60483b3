/*
 * Immutable Event that holds a payload and a priority; its code is always null. The constructor
 * rejects a null payload before a null priority. equals accepts any Event and compares through its
 * getters, so it can equal another Event subclass with the same code, payload and priority.
 * hashCode mixes the same three values with the multiplier 1000003, which keeps it consistent with
 * equals.
 */
package app.event;

import com.google.android.datatransport.Priority;

public final class AutoEvent<T> extends Event<T> {
    public final Integer code = null;

    public final T payload;

    public final Priority priority;

    public AutoEvent(Object payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            // The cast is unchecked, so a payload of the wrong type is not caught here.
            this.payload = (T) payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == this) {
            return true;
        } else if (obj instanceof Event) {
            Event other = (Event) obj;
            // A null code matches only another null code; payload and priority are compared with
            // their own equals.
            if ((this.code == null ? other.getCode() == null : this.code.equals(other.getCode())) && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority()))
                equal = true;
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int codeHash = 0;
        if (this.code != null)
            codeHash = this.code.hashCode();
        // A null code hashes as 0, so the running value starts at 0 ^ 1000003 = 1000003 before it
        // is multiplied and the payload and priority hashes are mixed in.
        return ((codeHash ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
