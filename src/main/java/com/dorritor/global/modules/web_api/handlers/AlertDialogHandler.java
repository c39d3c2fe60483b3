/*
 * Shows a native alert dialog at a web page's request, taking the title, message and button labels
 * from the request URI. It reports back to the page, as JSON, which button closed the dialog. The
 * result arrives through a ResultReceiver bound to a main-looper Handler, so the callback runs on
 * the main thread. The dialog is shown through a helper tied to the calling web fragment under a
 * fixed tag.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.uniqlo_dialog.UniqloDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.modules.generic_webview.WebFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertDialogHandler implements WebApiHandler {
    /**
     * Every alert shown by this handler uses this same tag.
     */
    private static final String FRAGMENT_TAG = AlertDialogHandler.class.getName();
    /**
     * Given to the ResultReceiver so that dialog results are delivered on the UI thread.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());
    private final FragmentFactory fragmentFactory_;

    public AlertDialogHandler(FragmentFactory fragmentFactory) {
        this.fragmentFactory_ = fragmentFactory;
    }

    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName, Uri uri, final WebApiResultCallback callback) {
        String title = uri.getQueryParameter("title");
        String message = uri.getQueryParameter("message");
        // A missing button parameter comes back as null. These values set both the dialog's
        // buttons and the cancelable rule below.
        String positiveButtonTitle = uri.getQueryParameter("positive_button_title");
        String negativeButtonTitle = uri.getQueryParameter("negative_button_title");

        DialogFragment alertDialogFragment = UniqloDialogFragment.newInstance(fragmentFactory_, title, message,
                                                                              positiveButtonTitle, negativeButtonTitle,
                                                                              new ResultReceiver(handler_) {
                    @Override
                    protected void onReceiveResult (int resultCode, Bundle resultData){
                        super.onReceiveResult(resultCode, resultData);

                        // closeOn is set to positiveButton or negativeButton. Any other result
                        // leaves the object empty, and the finally block still sends it, so the
                        // page always gets an answer.
                        JSONObject json = new JSONObject();
                        try {
                            // The dialog reports the pressed button as a serializable enum under
                            // the "result" key.
                            UniqloDialogFragment.Result result = (UniqloDialogFragment.Result) resultData.getSerializable("result");
                            switch (result) {
                                case POSITIVE_BUTTON_CLICKED:
                                    json.put("closeOn", "positiveButton");
                                    break;
                                case NEGATIVE_BUTTON_CLICKED:
                                    json.put("closeOn", "negativeButton");
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            callback.invoke(json);
                        }
                    }
                });
        // Cancelable only when neither a positive nor a negative button exists.
        alertDialogFragment.setCancelable(TextUtils.isEmpty(positiveButtonTitle) && TextUtils.isEmpty(negativeButtonTitle));

        // A new helper is made on each call, bound to the web fragment that issued the request.
        DialogFragmentHelper dialogFragmentHelper = new DialogFragmentHelper(webViewFragment, FRAGMENT_TAG);
        dialogFragmentHelper.show(alertDialogFragment);
    }
}
