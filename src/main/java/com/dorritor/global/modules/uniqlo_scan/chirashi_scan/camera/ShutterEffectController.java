/*
 * Shows and hides a shutter overlay image, tied to the view lifecycle: onCreateView adopts and
 * hides the view, startEffect and stopEffect toggle its visibility, and onDestroyView drops the
 * reference. The detector shows the overlay when a frame is sent and hides it after a fixed delay.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.camera;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;

public class ShutterEffectController {
    private static final String TAG = "ShutterEffectController";

    private static final DebugLogger logger_ = new DebugLogger(ShutterEffectController.class, TAG);

    private SoundPool soundPool_;
    private ImageView shutterView_;

    private boolean soundLoaded_;
    private int soundId_;

    public void onCreateView(ImageView shutterView) {
        logger_.log("onCreateView");
        // Keeps the first view until onDestroyView clears it; a second onCreateView without that
        // call keeps the old view and only hides it.
        if (shutterView_ == null) {
            shutterView_ = shutterView;
        }
        shutterView_.setVisibility(View.INVISIBLE);
    }

    public void onStart() {
        logger_.log("onStart");
    }

    public void onDestroyView() {
        logger_.log("onDestroyView");
        // After this, startEffect and stopEffect do nothing until a new view is supplied.
        shutterView_ = null;
    }

    private void initializeSoundPool() {
        if (soundPool_ == null) {
            soundPool_ = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPool_.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
                    logger_.log("onLoadComplete status: " + status);
                    if (status == 0) {
                        soundLoaded_ = true;
                    }
                }
            });
        }
    }

    private void finalizeSoundPool() {
        soundPool_.release();
        soundPool_ = null;
        soundLoaded_ = false;
    }

    private void loadShutterSound(Context context) {
        if (!soundLoaded_) {
            soundId_ = soundPool_.load(context, R.raw.pp_shutter_sound, 1);
        }
    }

    public void startEffect() {
        logger_.log("startEffect");
        // Both effect methods check for a released view, so a delayed stopEffect that runs after
        // onDestroyView only logs.
        if (shutterView_ != null) {
            shutterView_.setVisibility(View.VISIBLE);
        }
    }

    public void stopEffect() {
        logger_.log("stopEffect");

        if (shutterView_ != null) {
            shutterView_.setVisibility(View.INVISIBLE);
        }
    }

}
