/*
 * Reports a stored playback error to a PlayerListener when a listener registry calls invoke. Kind
 * 0 passes the error to onPlaybackError; every other kind only casts the argument and calls
 * getClass on it.
 */
package inappmessaging.handlers;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;

import listeners.ListenerRegistry;

public final class PlaybackErrorNotifier implements ListenerRegistry.Notification {

    // Selects which of the behaviors below this instance performs.
    public final int kind;
    public final PlaybackException error;

    /**
     * The ExoPlaybackException is kept as its PlaybackException supertype; the listener argument
     * is not stored.
     */
    public PlaybackErrorNotifier(PlayerListener.ListenerCallback listener, ExoPlaybackException exoPlaybackException, int kind) {
        this.kind = kind;
        this.error = exoPlaybackException;
    }

    @Override // ListenerRegistry.Notification
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onPlaybackError(this.error);
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }
}
