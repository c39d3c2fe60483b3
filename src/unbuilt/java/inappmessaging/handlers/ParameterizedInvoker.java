/*
 * Holds an int and a listener-kind selector, so that a queued event can later push the stored
 * value to whatever listener is passed to invoke.
 */
package inappmessaging.handlers;

/**
 * Delivers a stored int value to a listener; {@link #type} selects the listener kind.
 */
public final class ParameterizedInvoker implements v1.ListenerQueue.Event, playerutil.ListenerGroup.Event {

    public final int type;
    public final Object first;
    public final int value;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from field order: value comes first, type second.
     */
    public ParameterizedInvoker(int value, int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.value = value;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object e) {
        // Type 0 expects a PlayerListener and any other type a PlaybackEventListener; a mismatched
        // listener throws ClassCastException.
        switch (type) {
            case 0:
                ((PlayerListener) e).onStateChanged(value);
                return;
            default:
                ((analytics.PlaybackEventListener) e).onStateChanged(value);
        }
    }
}
