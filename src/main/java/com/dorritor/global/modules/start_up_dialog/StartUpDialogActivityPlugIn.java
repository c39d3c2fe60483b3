/*
 * Activity plugin that ties one activity's lifecycle to the shared controller. On start it passes
 * the activity so the controller can observe the model and send its request, and on stop it
 * detaches the controller's observer.
 */
package com.dorritor.global.modules.start_up_dialog;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.SimpleActivityPlugIn;

/**
 * アプリ起動時のダイアログ表示用のActivityPlugIn
 */
public class StartUpDialogActivityPlugIn extends SimpleActivityPlugIn {

    private final StartUpDialogController controller_;

    /**
     * Held strongly for the plugin's lifetime; the controller itself keeps only a weak reference.
     */
    private MainActivityBase activityBase_;

    public StartUpDialogActivityPlugIn( StartUpDialogController controller, MainActivityBase activityBase ) {
        controller_ = controller;
        activityBase_ = activityBase;
    }

    @Override
    public void onStart() {
        controller_.onStart( activityBase_ );
    }

    @Override
    public void onStop() {
        controller_.onStop();
    }
}
