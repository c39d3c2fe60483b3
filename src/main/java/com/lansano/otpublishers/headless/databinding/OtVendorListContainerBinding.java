/*
 * Pairs a CoordinatorLayout root with the searchable list binding it hosts, so callers reach the
 * list screen's views through content while getRoot returns the coordinator for attaching.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class OtVendorListContainerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final OtSearchableListBinding content;

    public OtVendorListContainerBinding(@NonNull CoordinatorLayout root,
                                         @NonNull OtSearchableListBinding content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
