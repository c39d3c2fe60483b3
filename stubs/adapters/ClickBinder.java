// Stand-in for the data-binding library's ViewBindingAdapter pixel helper (a padding or margin dimension as whole
// pixels) under the renamed name adapters.ClickBinder.
package adapters;

public final class ClickBinder {
    private ClickBinder() {
    }

    /** Rounds to the nearest pixel; a non-zero size never rounds to zero. */
    public static int toPixels(float pixels) {
        int rounded = Math.round(pixels);
        if (rounded != 0 || pixels == 0f) {
            return rounded;
        }
        return pixels > 0f ? 1 : -1;
    }
}
