/*
 * setVisible does the work; the other two adapter names forward to it, and setOnClick ignores a
 * null view.
 */
package views;

import android.view.View;

/**
 * Data-binding adapters that show or hide a view; with durations given, the change fades in or out.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void setVisible(View view, Boolean visible, Integer fadeInMillis, Integer fadeOutMillis) {
        if (view == null) {
            return;
        }
        // A null visible counts as hide.
        boolean show = Boolean.TRUE.equals(visible);
        Integer duration = show ? fadeInMillis : fadeOutMillis;
        // Cancelling first also drops a pending fade-out end action, so an earlier hide cannot set
        // GONE after a show.
        view.animate().cancel();
        // Snaps with no fade when there is no positive time or the view is already in place;
        // INVISIBLE counts as hidden, so hiding such a view just sets GONE.
        if (duration == null || duration <= 0 || (view.getVisibility() == View.VISIBLE) == show) {
            view.setAlpha(1f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        } else if (show) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            // The view stays visible while it fades and goes GONE only at the end, with alpha
            // reset for the next show.
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            });
        }
    }

    public static void setVisibility(View view, Boolean visible, Integer fadeInMillis, Integer fadeOutMillis) {
        setVisible(view, visible, fadeInMillis, fadeOutMillis);
    }

    public static void bindVisibility(View view, Boolean visible, Integer fadeInMillis, Integer fadeOutMillis) {
        setVisible(view, visible, fadeInMillis, fadeOutMillis);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
