package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import v0.a_2;

import w0.f_2;

/**
 * Accessibility delegate that adds a click action labelled with the given content description.
 */
public final class LogoAccessibilityDelegate extends a_2 {

    @NonNull
    public final String contentDescription;

    public LogoAccessibilityDelegate(@NonNull String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void d(@NonNull View host, @NonNull f_2 info) {
        super.d(host, info);
        // The action is added after the default node info is filled in, so the label sits on top
        // of the stock setup.
        info.b(new f_2.a_2(AccessibilityNodeInfo.ACTION_CLICK, contentDescription));
    }
}
