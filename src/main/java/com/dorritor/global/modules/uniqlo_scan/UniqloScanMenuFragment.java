/*
 * Runs the scan menu screen. It picks a menu layout from whether a back camera is usable and from
 * the start model's scan menu type, then wires whichever buttons that layout contains to this
 * fragment's click handler. Camera buttons are disabled when there is no back camera. Each click
 * passes through a tap controller that is started in onStart and stopped in onStop, then opens the
 * screen or web page matching the button id through the story manager. Each start also begins
 * downloading any AR popup image that is not yet loaded.
 */
package com.dorritor.global.modules.uniqlo_scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.controller.DoubleTapPreventionController;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeHistoryFragment;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeInputFragment;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeScanFragment;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanFragment;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanMarkerInfoUtil;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogModel;
import com.dorritor.global.story.StoryManager;

public class UniqloScanMenuFragment extends UQFragment implements View.OnClickListener {
    public static final String TAG = UniqloScanMenuFragment.class.getSimpleName();

    /**
     * The factory receives an empty Bundle, because this fragment reads no arguments.
     */
    public static UniqloScanMenuFragment newInstance(FragmentFactory factory) {
        return factory.createFragment(UniqloScanMenuFragment.class, new Bundle());
    }

    @Override
    protected void writeActionLog() {
        super.writeActionLog();

        // Runs after the base class's own logging and adds this screen's path with the transition
        // context.
        AnalyticsManager.ALOG("/uniqlo_scan/", null, getTransitionContext());
    }

    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Shares the main-thread handler; onClick acts only when this controller reports the tapped
     * view as clickable.
     */
    private DoubleTapPreventionController tapController_ = new DoubleTapPreventionController(handler_);

    private View button_image_scan;
    private View button_chirashi_scan;
    private View buttonbarcode_scan;
    private View buttonqr_scan;
    private View buttonbarcode_scan_history;
    private View buttonbarcode_tutorial;
    private View buttonbarcode_input;

    /**
     * A field stays null when the inflated layout has no view with that id, which is why
     * configureButton accepts null.
     */
    private void findIDs(View view) {
        button_image_scan = view.findViewById(R.id.s_button_image_scan);
        button_chirashi_scan = view.findViewById(R.id.s_button_chirashi_scan);
        buttonbarcode_scan = view.findViewById(R.id.s_button_barcode_scan);
        buttonqr_scan = view.findViewById(R.id.s_button_qr_scan);
        buttonbarcode_scan_history = view.findViewById(R.id.s_button_barcode_scan_history);
        buttonbarcode_tutorial = view.findViewById(R.id.s_button_barcode_tutorial);
        buttonbarcode_input = view.findViewById(R.id.s_button_barcode_input);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StartModel startModel = ModelStore.get(ModelKey.START);
        String scanMenuType = startModel.getResult().getScanMenuType();

        // A missing back camera wins over any menu type. Otherwise "1" and "2" pick their layouts,
        // and any other value keeps type 0. For example, with a camera and type "3", or a null
        // type (TextUtils.equals gives false), the result is uniqlo_scan_menu_type_0.
        int layoutId = R.layout.uniqlo_scan_menu_type_0;
        if (!UniqloScanModule.isBackCameraEnabled()) {
            layoutId = R.layout.uniqlo_scan_menu_type_no_camera;
        } else if (TextUtils.equals("1", scanMenuType)) {
            layoutId = R.layout.uniqlo_scan_menu_type_1;
        } else if (TextUtils.equals("2", scanMenuType)) {
            layoutId = R.layout.uniqlo_scan_menu_type_2;
        }
        View view = inflater.inflate(layoutId, container, false);

        findIDs(view);

        // 背面カメラが有効な場合はカメラを使用するボタンを表示し、無効な場合は無効処理をする
        boolean backCameraEnabled = UniqloScanModule.isBackCameraEnabled();
        // These buttons get this fragment as their listener only when the camera is usable;
        // otherwise they are just disabled.
        configureButton(buttonbarcode_scan, backCameraEnabled);
        configureButton(button_chirashi_scan, backCameraEnabled);
        configureButton(button_image_scan, backCameraEnabled);
        configureButton(buttonqr_scan, backCameraEnabled);

        // These buttons are enabled and wired whatever the camera state.
        configureButton(buttonbarcode_input, true);
        configureButton(buttonbarcode_scan_history, true);
        configureButton(buttonbarcode_tutorial, true);

        return view;
    }

    /**
     * 対象ボタンを配置
     *
     * @param button 対象ボタン
     * @param enabled 有効/無効 true:有効 false:無効
     */
    private void configureButton(@Nullable View button, boolean enabled) {
        // Null means the current layout lacks this button, so nothing is configured.
        if (button != null) {
            if (enabled) {
                button.setEnabled(true);
                button.setOnClickListener(this);
            } else {
                // A disabled button gets no listener here, so onClick never sees it from this
                // fragment.
                button.setEnabled(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller is started before the image prefetch and is paired with the stop in
        // onStop.
        tapController_.onStart();

        downloadPic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title comes from the root view's tag, which must be a String or null for this cast
        // to succeed.
        setNavigationTitle((String) getView().getTag());
        // Makes the parent navigation bar visible again each time the screen resumes.
        getParentNavigationFragment().setNavigationBarHidden(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void finishAgreementOperation() {
    }

    @Override
    public void onStop() {
        // Stops the tap controller before the base class stops the fragment, mirroring the order
        // in onStart.
        tapController_.onStop();
        super.onStop();
    }

    /**
     * ARポップアップ画像を（先読み）ダウンロードします。
     */
    private void downloadPic() {
        // Loops over every marker type and skips types with no descriptor. Only descriptors
        // without a drawable start a download, so images that are already loaded are not fetched
        // again when the fragment restarts.
        ARPopupDialogModel dialogModel = ModelStore.get(ModelKey.AR_CAMERA_POPUP);
        for (ChirashiScanMarkerInfoUtil.markerType type : ChirashiScanMarkerInfoUtil.markerType
                .values()) {
            Log.d("ArCameraSplashFragment",
                    "[check pic for download] id:" + type.getId());
            final ImageManager.ImageDescriptor descriptor = dialogModel
                    .getPicImageByMarkerType(type);
            if (descriptor != null
                    && descriptor.getDrawable() == null) {
                // 画像を取得していない場合は取得
                descriptor.startDownload();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (tapController_.isClickable(v)) {
            // Both are looked up once per accepted click and shared by the branches below.
            FragmentFactory 		fm 			= FragmentFactory.getInstance();
            StartModel 				startModel 	= ModelStore.get(ModelKey.START);

            if (v.getId() == R.id.s_button_barcode_scan) {
            	// Barcode and QR scanning open the same fragment; the boolean is false here and
            	// true in the QR branch.
            	BarcodeScanFragment fragment = BarcodeScanFragment.newInstance(fm, false, "");		
            	StoryManager.getInstance().openPushWindow(fragment);
            } else if (v.getId() == R.id.s_button_qr_scan) {
            	BarcodeScanFragment fragment = BarcodeScanFragment.newInstance(fm, true, "");		
            	StoryManager.getInstance().openPushWindow(fragment);
            } else if (v.getId() == R.id.s_button_barcode_input) {
			
            	BarcodeInputFragment fragment = BarcodeInputFragment.newInstance(fm);		
            	StoryManager.getInstance().openPushWindow(fragment);
            } else if (v.getId() == R.id.s_button_barcode_scan_history) {
			
            	BarcodeHistoryFragment fragment = BarcodeHistoryFragment.newInstance(fm);		
            	StoryManager.getInstance().openPushWindow(fragment);
            } else if (v.getId() == R.id.s_button_barcode_tutorial) {
            	// The tutorial logs its own path, then opens the URL from the start model as a web
            	// window instead of a fragment.
            	AnalyticsManager.ALOG("/uniqlo_scan/tutorial/", null);
			
            	String url = startModel.getResult().getUniqloScanDescUrl();
            	StoryManager.getInstance().openPushWindow(url);
			
            } else if (v.getId() == R.id.s_button_chirashi_scan) {
            	// Chirashi scan and image scan open the same fragment and differ only in the title
            	// taken from the start model.
            	String title = startModel.getResult().getChirashiScanTitle();
            	ChirashiScanFragment fragment = ChirashiScanFragment.newInstance(fm, title);
            	StoryManager.getInstance().openPushWindow(fragment);
            } else if (v.getId() == R.id.s_button_image_scan) {
            	String title = startModel.getResult().getImgScanTitle();
            	ChirashiScanFragment fragment = ChirashiScanFragment.newInstance(fm, title);
            	StoryManager.getInstance().openPushWindow(fragment);
            }
        }
    }
}
