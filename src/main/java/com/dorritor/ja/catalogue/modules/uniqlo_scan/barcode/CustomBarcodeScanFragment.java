/*
 * Camera scan screen that pauses the camera, shows a dialog of item links and logs the read code
 * when item info arrives. Whether the dialog is up is kept on the camera controller.
 * createItemDialog sets that flag, and the result receiver updates it from the dialog's button
 * result and starts or stops the preview to match. onStart rebuilds the dialog while the flag is
 * set. A QR_CODE boolean argument switches the screen to QR mode, which changes the prompt text,
 * hides the input layout and sets a QR navigation title.
 */
package com.dorritor.ja.catalogue.modules.uniqlo_scan.barcode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.PopupMenuFragment;
import com.dorritor.global.fragments.DisableMultiTouchPreventation;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeScanFragment;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.common.dialog.barcode_item_transition.BarcodeItemTransitionDialogFragment;

import java.util.Observer;

@DisableMultiTouchPreventation
public class CustomBarcodeScanFragment extends BarcodeScanFragment implements PopupMenuFragment.PopupMenuFragmentInterface {
	/**
	 * Argument key for QR mode. When the key is absent, getBoolean yields false and the screen
	 * stays in barcode mode.
	 */
	private static final String QR_CODE = "QR_CODE";
	private UniqloScanModel model_ = (UniqloScanModel) ModelManager.getInstance().get(ModelKey.UNIQLO_SCAN);

	private DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, CustomBarcodeScanFragment.class);


	/**
	 * Bound to the main looper, so the camera controller calls below happen on the UI thread.
	 */
	private ResultReceiver resultReceiver_ = new ResultReceiver(new Handler(Looper.getMainLooper())){
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			
			// A true button flag keeps the dialog flag set, refuses new scan results and stops the
			// preview. A false or missing flag clears the dialog flag, accepts results again and
			// restarts the preview.
			boolean shouldRemainDialog = resultData.getBoolean("BUNDLE_KEY_BUTTON_CLICKED", false);

			getCameraController().setDialogDisplaying(shouldRemainDialog);
			setResultAcceptable(!shouldRemainDialog);
			if(shouldRemainDialog){
				getCameraController().stopPreview();
			}else{
				getCameraController().startPreview();
			}
		}
	};

	final Observer localObserver_ = new GetItemInfoObserver(){
		@Override
		protected void onItemRecived( Message msg ) {
			// A null item info is ignored, which leaves the camera state unchanged.
			if ( model_.getNewItemInfo() != null ){
				createItemDialog();
			}
		}
	};

	private void createItemDialog(){
		GetItemInfo item = model_.getNewItemInfo();
		String webViewTitle = getString(R.string.barcode_scan_webview_title);
		LinkData itemLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_item), item.getItemInfoUrl(), "");
		LinkData reviewLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_review), item.getItemReviewUrl(), "");
		LinkData inventoryItemLinkData = new LinkData(webViewTitle, getString(R.string.barcode_item_transition_dialog_inventory_item), item.getInventoryItemUrl(), "");

		// With a null or empty inventory URL, only item and review links are offered; otherwise
		// inventory becomes the third entry.
		LinkData[] datas = 			TextUtils.isEmpty(item.getInventoryItemUrl()) ? 
				(new LinkData[]{ itemLinkData, reviewLinkData }) :
					(new LinkData[]{ itemLinkData, reviewLinkData, inventoryItemLinkData });
				
		// The flag is set before the dialog is shown, so a stop and restart while the dialog is up
		// leads onStart to rebuild it.
		getCameraController().setDialogDisplaying(true);

		// --- Dialog と WebView の表示 ---
		BarcodeItemTransitionDialogFragment d = BarcodeItemTransitionDialogFragment.newInstance(null,
				0,
				datas,
				resultReceiver_);
		// The fragment receives the dismiss callback itself, through PopupMenuFragmentInterface.
		d.setOnDismissListener(this);
		dialogFragmentHelper_.show(d);

		// --- 解析:スキャン結果からのアイテムURL取得 ---
		AnalyticsManager.ALOG("/barcode/scan/",
				AnalyticsParams.create().add("id", getReadCode()));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View contentView = getView();
		
        // Without a view there is nothing to adjust, so QR setup is skipped.
        if(contentView == null){ 
           return;
        }

		Bundle args = getArguments();
		boolean qrCode = args.getBoolean(QR_CODE);
		if (qrCode){
			TextView top_view_text = (TextView) contentView.findViewById(R.id.top_view_text);
			top_view_text.setText(getResources().getString(R.string.qr_scan_nortice));
			// INVISIBLE hides the manual input but keeps its space in the layout.
			contentView.findViewById(R.id.input_layout).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected Observer getObserver() {
		return localObserver_;
	}

	@Override
	public void onDialogDismiss() {
		
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onStart() {
    	super.onStart();

    	// Because the flag lives on the camera controller, a dialog that was up before the stop is
    	// recreated from the model's current item info.
    	if(getCameraController().isDialogDisplaying()){
			createItemDialog();
    	}
    }  
    
	@Override
	public void onResume() {
		super.onResume();
		
		Bundle args = getArguments();
		// The QR title is applied on every resume, so it is set each time the screen comes back in
		// QR mode.
		boolean qrCode = args.getBoolean(QR_CODE);
		if (qrCode){
			setNavigationTitle(getResources().getString(R.string.window_title_qr_code_reader));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
