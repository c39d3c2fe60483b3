/*
 * Wraps either of two unrelated row layouts behind one set of fields, with variant recording which
 * constructor ran. Each constructor assigns all eight view fields, but the same field holds
 * different kinds of views in each case, and getRoot uses variant to pick the field that holds the
 * root.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class OtSwitchItemBinding implements ViewBinding {
    // 0 for the frame layout root variant, 1 for the relative layout root variant
    public final int variant;

    @NonNull
    public final View arrowText;

    @NonNull
    public final View consentSwitch;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Variant 0: the FrameLayout root is kept in consentSwitch, and each remaining argument goes
     * to the field of the same name.
     */
    public OtSwitchItemBinding(@NonNull FrameLayout rootView,
                                @NonNull TextView labelText,
                                @NonNull RelativeLayout itemLayout,
                                @NonNull TextView descriptionText,
                                @NonNull TextView statusText,
                                @NonNull SwitchCompat toggleSwitch,
                                @NonNull View divider,
                                @NonNull TextView arrowText) {
        this.variant = 0;
        this.consentSwitch = rootView;
        this.labelText = labelText;
        this.itemLayout = itemLayout;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.toggleSwitch = toggleSwitch;
        this.divider = divider;
        this.arrowText = arrowText;
    }

    /**
     * Variant 1: the RelativeLayout root is kept in itemLayout, and arguments go to fields by
     * position, not by name. As a result, statusText holds a SwitchCompat, which is a TextView
     * subclass, arrowText holds a RelativeLayout, and consentSwitch holds an ImageView.
     */
    public OtSwitchItemBinding(@NonNull RelativeLayout rootView,
                                @NonNull SwitchCompat row1separator,
                                @NonNull ImageView iv,
                                @NonNull SwitchCompat bottomSheet,
                                @NonNull TextView rv,
                                @NonNull View btnCancel,
                                @NonNull TextView container,
                                @NonNull RelativeLayout btnConfirm) {
        this.variant = 1;
        this.itemLayout = rootView;
        this.toggleSwitch = row1separator;
        this.consentSwitch = iv;
        this.statusText = bottomSheet;
        this.labelText = rv;
        this.divider = btnCancel;
        this.descriptionText = container;
        this.arrowText = btnConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                // The cast succeeds only because the variant 0 constructor stored a FrameLayout in
                // consentSwitch; storing any other view there for variant 0 would throw
                // ClassCastException.
                return (FrameLayout) consentSwitch;
            default:
                return itemLayout;
        }
    }
}
