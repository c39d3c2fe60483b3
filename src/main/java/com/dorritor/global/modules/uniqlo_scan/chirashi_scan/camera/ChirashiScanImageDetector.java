/*
 * Implements the camera ImageDetector by sending a frame for recognition only after a successful
 * autofocus and while the shared PPWrapperModel is idle; when a frame is sent, the shutter effect
 * is shown for a fixed delay. Frames that are not sent are answered with a null result. Results
 * come back through an observer registered between onStart and onStop, which turns each model
 * message into either a result for the stored callback or a preview restart. All callbacks are
 * posted to the main thread.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.modules.uniqlo_scan.camera.ImageDetector;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanModule;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.PPWrapperModel;

import java.util.Observable;
import java.util.Observer;

public class ChirashiScanImageDetector implements ImageDetector {
    private static final String TAG = "ChirashiScanImageDetector";

    private final DebugLogger logger_ = new DebugLogger(ChirashiScanImageDetector.class, TAG);

    private PPWrapperModel ppWrapper_;
    private ResultCallback callback_;
    private Handler handler_;
    /**
     * Set by each autofocus report and reset by the next frame that finds the model idle, so one
     * successful focus allows at most one search attempt.
     */
    private boolean autoFocused_ = false;
    private PPWrapperObserver observer_ = new PPWrapperObserver();
    private ShutterEffectController effectController_;

    public ChirashiScanImageDetector(ShutterEffectController effectController) {
        // The model is looked up from ModelStore, so this detector shares the same recognition
        // state and busy flag as any other user of that key.
        this.ppWrapper_ = (PPWrapperModel) ModelStore.get(ChirashiScanModule.ArModelKey.PP_WRAPPER);
        this.handler_ = new Handler(Looper.getMainLooper());
        this.effectController_ = effectController;
    }

    @Override
    public void convertResult(final byte[] data, final Camera camera, final Rect rect, final ResultCallback callback) {
        boolean postDone = false;
        if (autoFocused_ && ppWrapper_.isBusy() == false) {
            autoFocused_ = false;
            postDone = ppWrapper_.postContentsSearch(data, camera);
            if (postDone) {
                effectController_.startEffect();
                // The effect is hidden after the delay whatever the search outcome, even if the
                // result arrives earlier or later.
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        effectController_.stopEffect();
                    }
                }, 1680L);// 1.68秒
                // Stored only for frames that were actually sent, so the observer answers the
                // callback of the most recent posted search.
                callback_ = callback;
            }
        }

        if (!postDone) {
            // A frame that is not sent still gets an answer: its callback receives null on the
            // main thread.
            postResult(null, callback);
        }
    }

    @Override
    public void onAutoFocus(boolean success) {
        logger_.log("onAutoFocus", "success: " + success);
        autoFocused_ = success;
    }

    private void postResult(final Object result, final ResultCallback callback) {
        handler_.post(new Runnable() {
            public void run() {
                if(callback != null) {
                    callback.onReceive(result);
                }
            }
        });
    }

    private void postRestart(final ResultCallback callback) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    callback.onRestartPreview();
                }
            }
        });
    }

    public void onStart() {
        ppWrapper_.addObserver(observer_);
    }

    public void onStop() {
        ppWrapper_.deleteObserver(observer_);
    }

    private class PPWrapperObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // msg_item yields the stored content array and the error messages yield string
            // resource ids; msg_no_item, msg_cancel and any other code leave the result null,
            // which triggers a preview restart instead.
            Message msg = (Message) data;
            Object result = null;
            if (msg.what == R.id.msg_item) {
                result = ppWrapper_.getPPContent();
            }
            if(msg.what == R.id.msg_error) {
                result = R.string.pp_msg_error_connection;
            }
            if(msg.what == R.id.msg_error_network) {
                result = R.string.pp_msg_error_network;
            }
            if(msg.what == R.id.msg_end_of_service) {
                result = R.string.pp_msg_service_end;
            }

            if (result == null) {
                postRestart(callback_);
            } else {
                postResult(result, callback_);
            }
        }
    }

}
