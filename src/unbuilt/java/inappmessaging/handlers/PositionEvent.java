/*
 * Carries a position change to a PlayerListener when a listener registry calls invoke. Kind 0 only
 * casts the argument and calls getClass on it; any other kind calls onPositionChanged with the
 * stored callback, index and position.
 */
package inappmessaging.handlers;

import listeners.ListenerRegistry;

public final class PositionEvent implements ListenerRegistry.Notification {

    // Selects which of the behaviors below this instance performs.
    public final int kind;
    public final PlayerListener.ListenerCallback callback;
    public final int index;
    public final long position;

    /**
     * otherPosition is accepted but not stored, so it does not reach the listener.
     */
    public PositionEvent(PlayerListener.ListenerCallback listener, int index, long position, long otherPosition, int kind) {
        this.kind = kind;
        this.callback = listener;
        this.index = index;
        this.position = position;
    }

    @Override // ListenerRegistry.Notification
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).onPositionChanged(this.callback, this.index, this.position);
                return;
        }
    }
}
