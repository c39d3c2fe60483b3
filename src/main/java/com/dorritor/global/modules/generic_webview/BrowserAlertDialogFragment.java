/*
 * Shows a confirmation dialog whose OK button hands a stored URL to whatever app handles
 * ACTION_VIEW, and whose cancel button only closes it. newInstance puts the URL into the argument
 * bundle under URL_STRING, and onCreateDialog reads it back from getArguments(), so the fragment
 * has to be created through newInstance for the URL to be there.
 */
package com.dorritor.global.modules.generic_webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorritor.global.common.dialog.alert_dialog.UQDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;

/**
 * 外部ブラウザでURLを開くかを確認するアラートダイアログのFragment。
 */
public class BrowserAlertDialogFragment extends UQDialogFragment {
    /**
     * Bundle key shared by newInstance and onCreateDialog; both sides must use the same key or the
     * dialog reads a null URL.
     */
    private static final String URL_STRING = "URL_STRING";

    /**
     * 本Fragmentのインスタンスを生成します。
     */
    public static BrowserAlertDialogFragment newInstance(FragmentFactory fragmentFactory, String urlString) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_STRING, urlString);
        // The bundle is handed to the factory together with the class; onCreateDialog later
        // expects to find the URL in getArguments().
        return fragmentFactory.createFragment(BrowserAlertDialogFragment.class, bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read each time the dialog is built, so a recreated dialog still has the URL; a null or
        // empty value is allowed and only makes OK do nothing.
        String urlString = getArguments().getString(URL_STRING);

        String ecMemberAlertDialogMessage = getString(
                GenericWebviewModule.ResourceConfig.generic_webview_ec_member_alert_dialog_message);
        String ecMemberAlertDialogOkButton = getString(
                GenericWebviewModule.ResourceConfig.generic_webview_ec_member_alert_dialog_ok_button);
        String ecMemberAlertDialogCancelButton = getString(
                GenericWebviewModule.ResourceConfig.generic_webview_ec_member_alert_dialog_cancel_button);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setMessage(ecMemberAlertDialogMessage);
        alertDialogBuilder.setPositiveButton(ecMemberAlertDialogOkButton, new OpenExternalBrowserConfirmationDialogOnclickListener(
                urlString
        ));
        // The listener is empty because an AlertDialog button already dismisses the dialog;
        // cancelling has no other effect.
        alertDialogBuilder.setNegativeButton(ecMemberAlertDialogCancelButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        return alertDialogBuilder.create();
    }

    /**
     * 外部ブラウザでURLを開くリスナ。
     */
    private class OpenExternalBrowserConfirmationDialogOnclickListener implements DialogInterface.OnClickListener {

        /**
         * Captures the URL when the dialog is built; as an inner class the listener can call the
         * enclosing fragment's startActivity.
         */
        public OpenExternalBrowserConfirmationDialogOnclickListener(String urlString) {
            urlString_ = urlString;
        }

        private String urlString_;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 外部ブラウザを開く
            if (!TextUtils.isEmpty(urlString_) && !TextUtils.equals(urlString_, "about:blank")) {
                try {
                    // Uri.parseはStringのURLを実データとして、Uri型に変換します。
                    Uri uri = Uri.parse(urlString_);
                    // 開けるActivityが無い場合はActivityNotFoundExceptionが発生しますので、try catchで囲みます。
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the Intent, the exception is only printed; the dialog
                    // still closes and the user sees nothing.
                    e.printStackTrace();
                }
            }
        }
    }
}
