// Stand-in for the media player library's audio-focus manager under its renamed name media.FocusController (the
// library keeps its own one package-private): it holds the attributes of the audio played, the focus state the
// player is in and the volume multiplier it plays at, and drops the focus state when focus is abandoned.
package media;

public class FocusController {

    /** The attributes of the audio played: a is its content type (type 1 is silenced instead of ducked). */
    public static final class Attributes {
        public final int a;

        public Attributes(int contentType) {
            this.a = contentType;
        }
    }

    /** The focus-change listener; outer is the controller that each change is applied to. */
    public static final class Listener {
        public final FocusController outer;

        public Listener(FocusController outer) {
            this.outer = outer;
        }
    }

    /** The attributes of the audio played, or null when none were given. */
    public final Attributes audioAttributes;
    /** 0 no focus, 1 focus held, 2 focus lost for a while, 3 focus lost with ducking. */
    private int playerState;
    private int volumeMultiplier = 1;

    public FocusController(Attributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public void setPlayerState(int state) {
        playerState = state;
    }

    public void setVolumeMultiplier(int multiplier) {
        volumeMultiplier = multiplier;
    }

    /** Gives focus back: the player holds no focus afterwards. */
    public void abandonAudioFocus() {
        playerState = 0;
    }
}
