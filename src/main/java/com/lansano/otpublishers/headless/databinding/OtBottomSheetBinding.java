/*
 * Holds the views of a bottom-sheet screen: a CoordinatorLayout root, a second CoordinatorLayout
 * container, and the nested binding for the sheet's content, whose own views are reached through
 * that binding rather than through fields here.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class OtBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final OtBottomSheetContentBinding bottomSheet;

    @NonNull
    public final CoordinatorLayout container;

    public OtBottomSheetBinding(@NonNull CoordinatorLayout root,
                                 @NonNull OtBottomSheetContentBinding bottomSheet,
                                 @NonNull CoordinatorLayout container) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.container = container;
    }

    /**
     * Returns the root passed to the constructor, not the container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
