/*
 * Accessibility delegate that, each time node info is built for its host view, keeps the
 * superclass's default fields and then adds a click action labelled with the given description, so
 * the host's click action carries that label.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class LogoAccessibilityDelegate extends AccessibilityDelegateCompat {

    @NonNull
    public final String contentDescription;

    public LogoAccessibilityDelegate(@NonNull String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, contentDescription));
    }
}
