/*
 * Fragment plugin that shows the terms-of-service popup while its CubicTransformFragment is
 * resumed. onResume shows the popup at once if the model's flag is already set, then subscribes to
 * the model; onPause unsubscribes. Updates that arrive while the fragment is paused are therefore
 * not seen until the next resume checks the flag. Each popup goes through the shared controller,
 * which clears the flag after showing it.
 */
package com.dorritor.global.modules.terms_of_service;

import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.models.app_start.AppStartUtilModel;
import com.dorritor.global.modules.cubic.CubicTransformFragment;

import java.util.Observable;
import java.util.Observer;

public class TermsOfServicePopupPlugin extends SimpleFragmentPlugin<CubicTransformFragment> {
    private final AppStartUtilModel appStartUtilModel_;
    private final TermsOfServiceController termsOfServiceController_;
    private final DialogFragmentHelper dialogFragmentHelper_;

    public TermsOfServicePopupPlugin(CubicTransformFragment cubicTransformFragment,
                                     AppStartUtilModel appStartUtilModel,
                                     TermsOfServiceController termsOfServiceController) {
        super(cubicTransformFragment);
        appStartUtilModel_ = appStartUtilModel;
        termsOfServiceController_ = termsOfServiceController;
        // The helper is bound to this fragment and tagged with this class, and every popup from
        // this plugin is shown through it.
        dialogFragmentHelper_ = new DialogFragmentHelper(cubicTransformFragment, TermsOfServicePopupPlugin.class);
    }

    /**
     * The flag is checked before subscribing, so a popup requested while paused is still shown;
     * java.util.Observable ignores a second addObserver of the same observer.
     */
    @Override
    public void onResume() {
        // To check if a pop-up should be displayed
        if (appStartUtilModel_.isDisplayPopUp()) {
            // Show popup
            termsOfServiceController_.showTermsOfServiceUpdatePopUp(getFragment().getActivity(), dialogFragmentHelper_);
        }

        // Add observer
        appStartUtilModel_.addObserver(tosUpdatePopUpObserver_);
    }

    @Override
    public void onPause() {
        appStartUtilModel_.deleteObserver(tosUpdatePopUpObserver_);
    }

    private Observer tosUpdatePopUpObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Assumes the notifier is an AppStartUtilModel whose data is an android Message; only
            // a msg_item message with the display flag set triggers the popup.
            AppStartUtilModel asuModel = ((AppStartUtilModel) observable);
            Message msg = (Message) data;
            if (msg.what == R.id.msg_item && asuModel.isDisplayPopUp()) {
                termsOfServiceController_.showTermsOfServiceUpdatePopUp(getFragment().getActivity(), dialogFragmentHelper_);
            }
        }
    };
}
