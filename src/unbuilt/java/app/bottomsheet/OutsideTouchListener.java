/*
 * Cancels a showing, cancelable bottom sheet dialog on an outside click, if the dialog is set to
 * close on outside touch.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OutsideTouchListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OutsideTouchListener(final BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BottomSheetDialog dialog = this.dialog;
        if (dialog.cancelable && dialog.isShowing()) {
            // Reads the theme's windowCloseOnTouchOutside once, defaulting to true, and caches it
            // on the dialog behind a flag so later clicks skip the lookup.
            if (!dialog.canceledOnTouchOutsideSet) {
                final TypedArray obtainStyledAttributes = dialog.getContext()
                        .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                // The TypedArray must not be read after it is recycled.
                obtainStyledAttributes.recycle();
                dialog.canceledOnTouchOutsideSet = true;
            }
            if (dialog.canceledOnTouchOutside) {
                dialog.cancel();
            }
        }
    }
}
