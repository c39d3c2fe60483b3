/*
 * Barcode text-entry screen that shows a dialog of item links when item info for the entered code
 * arrives, and logs the code for analytics. The scan model comes from the model manager. The
 * observer handed to the base class triggers the dialog, and a result receiver records whether the
 * dialog should stay up. The typed barcode is kept in a field and written back into the input box
 * in onActivityCreated. onStart shows the dialog again while that flag is set.
 */
package com.dorritor.ja.catalogue.modules.uniqlo_scan.barcode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeInputBox;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeInputFragment;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.common.dialog.barcode_item_transition.BarcodeItemTransitionDialogFragment;

import java.util.Observer;

public class CustomBarcodeInputFragment extends BarcodeInputFragment {

    private UniqloScanModel model_ = (UniqloScanModel) ModelManager.getInstance().get(ModelKey.UNIQLO_SCAN);
    private BarcodeInputBox barcodeInputBox_;
    /**
     * This starts empty, so the first onActivityCreated writes an empty string into the box. It is
     * updated only in createDialog.
     */
    private String barcodeString_ = "";
    private DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, CustomBarcodeInputFragment.class);
    /**
     * Bound to the main looper, so the result receiver's callbacks run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private boolean dialogDisplaying_ = false;
    private ResultReceiver resultReceiver_ = new ResultReceiver(handler_) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // A missing key counts as false, so onStart restores the dialog only after a result
            // that reported a button click.
            dialogDisplaying_ = resultData.getBoolean("BUNDLE_KEY_BUTTON_CLICKED", false);
        }
    };
    private Observer localObserver_ = new GetItemInfoObserver() {
        @Override
        protected void onItemRecived( Message msg ) {
            // Only a non-null new item info leads to a dialog; a null result is ignored.
            if ( model_.getNewItemInfo() != null ){
                createDialog();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // createDialog reads this field, so it must not run before this assignment.
        barcodeInputBox_ = (BarcodeInputBox) getView().findViewById(R.id.editShopLocatorSearch);
        barcodeInputBox_.setText(new StringBuffer(barcodeString_));
    }

    @Override
    protected Observer getObserver() {
        return localObserver_;
    }

    private void createDialog(){
        GetItemInfo item = model_.getNewItemInfo();
        String webViewTitle = getString(R.string.barcode_input_webview_title);
        // All three links share one window title and differ in label and in the URL taken from the
        // item info.
        LinkData itemLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_item), item.getItemInfoUrl(), "");
        LinkData reviewLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_review), item.getItemReviewUrl(), "");
        // The inventory link is dropped when its URL is null or empty. For example, with no
        // inventory URL the dialog gets two entries, item and review; otherwise it gets three.
        LinkData inventoryItemLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_inventory_item), item.getInventoryItemUrl(), "");

        // --- Dialog と WebView の表示 ---
        BarcodeItemTransitionDialogFragment d = BarcodeItemTransitionDialogFragment.newInstance(
                null,
                0,
                TextUtils.isEmpty(item.getInventoryItemUrl()) ?
                        (new LinkData[]{ itemLinkData, reviewLinkData }) :
                        (new LinkData[]{ itemLinkData, reviewLinkData, inventoryItemLinkData }),
                resultReceiver_);
        dialogFragmentHelper_.show(d);

        // The text is captured after the dialog is shown. It serves as the analytics id and
        // refills the input box when the activity is next created.
        barcodeString_ = barcodeInputBox_.getText().toString();

        // --- 解析:スキャン結果からのアイテムURL取得 ---
        AnalyticsManager.ALOG("/barcode/scan/",
                AnalyticsParams.create().add("id", barcodeString_));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is rebuilt from the model's current item info whenever the last dialog result
        // left the flag true.
        if(dialogDisplaying_){
            createDialog();
        }
    }
}
