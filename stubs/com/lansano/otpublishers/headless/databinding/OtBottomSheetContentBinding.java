// Stand-in for the OneTrust consent SDK's bottom-sheet content view binding (com.lansano: the vendor SDK under an
// obfuscated name; no registry serves it): only its root view is held.
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OtBottomSheetContentBinding implements ViewBinding {
    @NonNull
    private final View root;

    public OtBottomSheetContentBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
