/*
 * Turns activity lifecycle and rotation requests into events for ChirashiOrientationFsm, and
 * carries out that machine's actions on an attached Activity. The timer is a 2000 ms delayed post
 * of runnable_ on the activity's main looper, and it feeds timeout back into the machine. While no
 * activity is attached, all three actions do nothing. attachActivity has to come before any call
 * that should take effect, and detachActivity needs an earlier attach.
 */
package com.dorritor.global.modules.chirashi.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.WindowManager;

public class ChirashiOrientationController {

    private Handler handler_;
    private Activity activity_;

    /**
     * A single shared Runnable, so clearTimer can remove exactly the callback that setTimer
     * posted.
     */
    private Runnable runnable_  = new Runnable() {

        @Override
        public void run() {
            fsm_.timeout();

        }
    };

    private final ChirashiOrientationFsm fsm_ = new ChirashiOrientationFsm(
            new ChirashiOrientationAction() {

                @Override
                public void setTimer() {
                    if (handler_ != null) {
                        // Fires timeout 2000 ms later on the main thread. Posting again before it
                        // runs queues a second callback rather than restarting the first.
                        handler_.postDelayed(runnable_, 2000);
                    }
                }

                @Override
                public void clearTimer() {
                    if (handler_ != null) {
                        handler_.removeCallbacks(runnable_);
                    }
                }

                @Override
                public void setOrientationFree(boolean isFree) {
                    if (activity_ != null) {
                        // Free maps to SCREEN_ORIENTATION_UNSPECIFIED, and anything else forces
                        // portrait.
                        activity_
                                .setRequestedOrientation(isFree ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        // FLAG_FULLSCREEN is only cleared when locking to portrait. Unlocking
                        // never sets it.
                        if (!isFree) {
                            activity_.getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }

                    }
                }

            });

    public ChirashiOrientationController() {
        // Turns off the state machine's debug output.
        fsm_.setDebugFlag(false);
    }

    public void notifyOnCreate() {
        fsm_.enterStartState();
    }

    public void notifyOnStart() {
        fsm_.start();
    }

    public void notifyOnStop() {
        fsm_.stop();
    }

    public void enableRotation() {
        fsm_.enableRotation();
    }

    public void disableRotation() {
        fsm_.disableRotation();
    }

    public void attachActivity(Activity activity) {
        this.activity_ = activity;
        // The handler is bound to the activity's main looper, so timer callbacks run on the UI
        // thread.
        this.handler_ = new Handler(activity.getMainLooper());
    }

    public void detachActivity() {
        // Cancels any pending timeout before dropping the references. handler_ is dereferenced
        // directly, so calling this before attachActivity throws NullPointerException.
        handler_.removeCallbacks(runnable_);
        handler_ = null;
        activity_ = null;
    }

}
