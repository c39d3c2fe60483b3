/*
 * Forwards decoder statistics to a PlayerListener when a listener registry calls invoke. Kinds 0,
 * 1 and 2 only cast the argument and call getClass on it, which throws on null or a wrong type;
 * every other kind passes the stored stats to onDecoderStats.
 */
package inappmessaging.handlers;

import decoder.DecoderStats;
import listeners.ListenerRegistry;

public final class EventDispatcher implements ListenerRegistry.Notification {

    // Selects which of the behaviors below this instance performs.
    public final int kind;
    public final DecoderStats stats;

    public EventDispatcher(int kind, DecoderStats stats, PlayerListener.ListenerCallback listener) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override // ListenerRegistry.Notification
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            case 1:
                ((PlayerListener) obj).getClass();
                return;
            case 2:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).onDecoderStats(this.stats);
                return;
        }
    }
}
