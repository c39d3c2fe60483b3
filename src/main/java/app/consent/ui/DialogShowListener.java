/*
 * Runs when the dialog shows: stores it on the fragment, reapplies the current configuration, then
 * installs the key listener.
 */
package app.consent.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Set up a TV consent dialog once it shows: the sheet fills the window and BACK goes to the
 * fragment's key handling. The type matches the fragment as in TvKeyListener (0: TvMainFragment).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final TvMainFragment fragment;
    public final int type;

    public DialogShowListener(TvMainFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast throws unless the shown dialog is a BottomSheetDialog.
        fragment.bottomSheetDialog = (BottomSheetDialog) dialog;
        fragment.onConfigurationChanged(fragment.getResources().getConfiguration());
        // setOnKeyListener holds a single listener, so this replaces any earlier one on the
        // dialog.
        fragment.bottomSheetDialog.setOnKeyListener(new TvKeyListener(fragment, type));
    }
}
