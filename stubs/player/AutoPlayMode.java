// Stand-in for a queued task of an outside library that R8 folded under player.AutoPlayMode: the work it runs.
package player;

public class AutoPlayMode {
    public final Runnable action;

    public AutoPlayMode(Runnable action) {
        this.action = action;
    }
}
