/*
 * Shows the terms-of-service update notice as an alert dialog with no title, the model's message
 * and an OK button that dismisses it. After the dialog is shown, the model's display flag is
 * cleared so that isDisplayPopUp checks stop asking for the popup again.
 */
package com.dorritor.global.modules.terms_of_service;

import android.content.Context;
import android.view.View;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.app_start.AppStartUtilModel;

public class TermsOfServiceController {
    private final FragmentFactory fragmentFactory_;
    private final AppStartUtilModel appStartUtilModel_;

    public TermsOfServiceController(FragmentFactory fragmentFactory, AppStartUtilModel appStartUtilModel) {
        fragmentFactory_ = fragmentFactory;
        appStartUtilModel_ = appStartUtilModel;
    }

    /**
     * Show Terms of Service update pop up.
     */
    public void showTermsOfServiceUpdatePopUp(Context context, DialogFragmentHelper dialogFragmentHelper) {
        // The null argument leaves the dialog without a title.
        final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(fragmentFactory_,
                null,
                appStartUtilModel_.getTosPopupMessage());
        dialogFragment.setPositiveButtonClickListener(GlobalConfig.getStringOK(context), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is captured as final so the listener can dismiss that same instance.
                dialogFragment.dismiss();
            }
        });
        dialogFragmentHelper.show(dialogFragment);
        // This runs after show is requested, whatever the user does next; a later popup needs the
        // model to set the flag again.
        appStartUtilModel_.clearDisplayPopUp();
    }
}
