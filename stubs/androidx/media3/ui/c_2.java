// Stand-in for media3-ui's PlayerControlView (androidx.media3.ui) under its obfuscated name c_2, holding the settings menu members that are private in the library; the player work hands on to the public Player API.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends FrameLayout {

    /** The player the controls drive, or null. */
    public p_2 t0;

    /** The main settings list. */
    public g_2 r;

    /** The popup that shows the settings lists. */
    public final PopupWindow w;

    /** The view the settings lists are anchored on. */
    public View L;

    /** The playback speed and audio track sub-lists. */
    public RecyclerView.Adapter<?> s;

    public RecyclerView.Adapter<?> u;

    private final RecyclerView settingsView;

    public c_2(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        w = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        L = this;
    }

    /** setPlaybackSpeed */
    public static void b(c_2 controls, float speed) {
        if (controls.t0 != null) {
            // The speed is set without first checking COMMAND_SET_SPEED_AND_PITCH, which
            // PlayerControlView checks before it changes the speed.
            controls.t0.getReal().setPlaybackSpeed(speed);
        }
    }

    /** displaySettingsWindow: shows the given list in the popup, anchored on the view. */
    public final void f(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        w.dismiss();
        // The popup opens directly under the anchor, with no resizing and no offset, whereas
        // PlayerControlView resizes the window and offsets it from the anchor.
        w.showAsDropDown(anchor);
    }

    /** AudioTrackSelectionAdapter */
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 controls) {
            this$0$ = controls;
        }
    }

    /** PlaybackSpeedAdapter: e = the speeds offered, r = the index selected. */
    public static class d_2 {
        public final c_2 this$0;

        public final float[] e;

        public int r;

        public d_2(c_2 controls, float[] speeds, int selectedIndex) {
            this$0 = controls;
            e = speeds;
            r = selectedIndex;
        }
    }

    /** SettingViewHolder: d = the row's position in its adapter. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 controls, View itemView) {
            super(itemView);
            this$0 = controls;
        }

        public final int d() {
            return getBindingAdapterPosition();
        }
    }

    /** SettingsAdapter: e = the sub-text shown under each setting. */
    public static class g_2 {
        public final String[] e;

        public g_2(String[] subTexts) {
            e = subTexts;
        }
    }

    /** TextTrackSelectionAdapter */
    public static class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 controls) {
            this$0$ = controls;
        }
    }
}
