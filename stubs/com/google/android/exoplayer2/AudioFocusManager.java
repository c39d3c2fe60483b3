// Stand-in for ExoPlayer's audio-focus manager (com.google.android.exoplayer2.AudioFocusManager, package-private in
// the library) under the obfuscated member names the code uses: d the audio attributes, d(int) sets the player's
// focus state, b(int) the volume multiplier, a() abandons focus; a_2 its focus listener (this$0 its manager).
// It hands on to media.FocusController, the same manager under its renamed name.
package com.google.android.exoplayer2;

import media.FocusController;

public class AudioFocusManager extends FocusController {

    public static final class a_2 {
        public final AudioFocusManager this$0;

        public a_2(AudioFocusManager manager) {
            this.this$0 = manager;
        }
    }

    public final FocusController.Attributes d;

    public AudioFocusManager(FocusController.Attributes attributes) {
        super(attributes);
        this.d = attributes;
    }

    public void d(int state) {
        setPlayerState(state);
    }

    public void b(int multiplier) {
        setVolumeMultiplier(multiplier);
    }

    public void a() {
        abandonAudioFocus();
    }
}
