/*
 * Links a bottom sheet dialog's cancelable flag to accessibility services. While building node
 * info it offers a dismiss action and marks the node dismissable only if the dialog is cancelable.
 * Performing that action cancels the dialog, and every other action goes to the base delegate.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import accessibility.NodeInfoWrapper;
import compat.AccessibilityDelegateWrapper;

public final class AccessibilityDismissDelegate extends AccessibilityDelegateWrapper {
    public final BottomSheetDialog dialog;

    public AccessibilityDismissDelegate(final BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoWrapper nodeInfo) {
        final View.AccessibilityDelegate delegate = this.originalDelegate;
        final AccessibilityNodeInfo info = nodeInfo.info;
        // The original delegate fills the node first, so the dismiss settings below override its
        // values.
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        if (this.dialog.cancelable) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle bundle) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && this.dialog.cancelable) {
            this.dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(view, action, bundle);
    }
}
