/*
 * Supplies the store locator's dialogs. showMyStoreAdded and showMyStoreRemoved substitute a
 * localized default text when they get no message, then share showPopUp, which shows a one-button
 * alert fragment through the DialogFragmentHelper. showGoogleMapDialog asks for confirmation and,
 * on OK, calls openMapFromPosition. That method builds a maps directions URL from the user's saved
 * position to the given coordinates and hands a view intent to StoryManager. showErrorDialog wraps
 * the Message in the nested AlertDialogFragment.
 */
package com.dorritor.ja.catalogue.modules.store_locator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDialogListener;
import com.dorritor.global.story.StoryManager;
import com.dorritor.ja.catalogue.R;

public class LocalStoreLocatorDialogListener implements StoreLocatorDialogListener {

    @Override
    public void showMyStoreAdded(Context context, String message, DialogFragmentHelper dialogFragmentHelper) {
        // Only null triggers the default text. An empty string is shown as it is.
        String msg = message;
        if (msg == null) {
            msg = context.getString(R.string.store_locator_detail_triple_button_dialog_add);
        }
        showPopUp(context, msg, dialogFragmentHelper);
    }

    @Override
    public void showMyStoreRemoved(Context context, String message, DialogFragmentHelper dialogFragmentHelper) {
        String msg = message;
        if (msg == null) {
            msg = context.getString(R.string.store_locator_detail_triple_button_dialog_remove);
        }
        showPopUp(context, msg, dialogFragmentHelper);
    }

    private void showPopUp(final Context context, final String message, final DialogFragmentHelper dialogFragmentHelper) {
        // The fragment is created with a null title, so only the message is passed.
        final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(
                FragmentFactory.getInstance(),
                null, message);
        String title = context.getString(R.string.my_store_registration_popup_button);
        // The single positive button takes its label from a string resource and only dismisses the
        // fragment.
        dialogFragment.setPositiveButtonClickListener(title, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogFragment.dismiss();
            }
        });
        dialogFragmentHelper.show(dialogFragment);
    }

    @Override
    public void openMapFromPosition(double latitude, double longitude, DialogFragmentHelper dialogFragmentHelper) {
        // The start point is the latitude and longitude stored in user preferences, not a live
        // location fix.
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        double lat = pref.getLatitude();
        double lng = pref.getLongitude();

        // The doubles are concatenated as decimal text. For example, a saved position of 35.0,
        // 139.0 and a target of 35.5, 139.5 give saddr=35.0,139.0 and daddr=35.5,139.5.
        String url = "http://maps.google.com/maps?saddr=" + lat + "," + lng + "&daddr="
                + latitude
                + "," + longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The new-task flag lets the resulting activity start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StoryManager.getInstance().openExternalApp(intent);
    }

    @Override
    public void showGoogleMapDialog(Context context, StoreMasterItem store, final double latitude,
            final double longitude, final DialogFragmentHelper dialogFragmentHelper) {
        String okBtn_ = context.getString(android.R.string.ok);
        String cancelBtn_ = context.getString(android.R.string.cancel);
        // The store's name is formatted into the confirmation message.
        String message = context.getString(R.string.store_locator_map_root_alert_dialog, store.getName());
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setMessage(message);
        // OK reuses the coordinates captured by this method. Cancel has an empty listener, so the
        // dialog's own dismissal is the only effect.
        ab.setPositiveButton(okBtn_, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                openMapFromPosition(latitude, longitude, dialogFragmentHelper);
            }
        });
        ab.setNegativeButton(cancelBtn_, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        AlertDialog dialog = ab.create();
        // A tap outside the dialog also cancels it, the same as pressing Cancel.
        dialog.setCanceledOnTouchOutside(true);
        // Unlike the popup and error dialogs, this plain AlertDialog is shown through StoryManager
        // rather than the DialogFragmentHelper.
        StoryManager.getInstance().openDialog(dialog);
    }

    @Override
    public void showErrorDialog(Context context, Message msg, DialogFragmentHelper dialogFragmentHelper) {
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(msg);
        dialogFragmentHelper.show(fragment);
    }

    /**
     * A DialogFragment that keeps its input in its arguments Bundle. Android restores the
     * arguments when it recreates the fragment.
     */
    public static class AlertDialogFragment extends DialogFragment {
        private static final String BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE";

        /**
         * The Message is stored as a Parcelable under BUNDLE_KEY_MESSAGE.
         */
        public static AlertDialogFragment newInstance(Message message) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BUNDLE_KEY_MESSAGE, message);
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A new dialog is built from the hosting activity each time the fragment creates its
            // dialog. Its OK button does nothing beyond the default dismissal.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The stored message is not used; a generic network error is always shown.
            builder.setMessage(R.string.error_network);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return builder.create();
        }
    }

}
