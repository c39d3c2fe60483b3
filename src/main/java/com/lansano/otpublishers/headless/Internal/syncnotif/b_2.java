/*
 * Click listener that opens the SDK preference center for the stored activity and configuration
 * and then dismisses the stored snackbar. Both switch branches perform exactly the same calls, so
 * the type value passed to the constructor does not change the behaviour.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class b_2 implements View.OnClickListener {
    /**
     * Branch selector. Both branches in onClick behave identically, so any value gives the same
     * result.
     */
    public final int a;
    public final OTPublishersHeadlessSDK b;
    public final FragmentActivity c;
    public final OTConfiguration d;
    public final Snackbar e;

    public b_2(OTPublishersHeadlessSDK oTPublishersHeadlessSDK, FragmentActivity activity, OTConfiguration oTConfiguration, Snackbar snackbar, int type) {
        this.a = type;
        this.b = oTPublishersHeadlessSDK;
        this.c = activity;
        this.d = oTConfiguration;
        this.e = snackbar;
    }

    public final void onClick(View view) {
        int type = this.a;
        Snackbar snackbar = this.e;
        OTConfiguration oTConfiguration = this.d;
        FragmentActivity activity = this.c;
        OTPublishersHeadlessSDK oTPublishersHeadlessSDK = this.b;
        switch (type) {
            case 0:
                // The preference center is requested before the snackbar is dismissed.
                oTPublishersHeadlessSDK.showPreferenceCenterUI(activity, oTConfiguration);
                snackbar.dismiss();
                return;
            default:
                oTPublishersHeadlessSDK.showPreferenceCenterUI(activity, oTConfiguration);
                snackbar.dismiss();
                return;
        }
    }
}
