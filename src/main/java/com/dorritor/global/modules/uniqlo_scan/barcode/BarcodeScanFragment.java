/*
 * Runs a camera preview that reads either retail barcodes or QR codes, chosen by a boolean
 * argument, and routes each decoded value. Barcodes go to the scan model's async request, and its
 * replies come back through an Observer as Message objects that open an item page or show an
 * alert. QR codes holding http(s) URLs are checked against domain patterns from the start model
 * and, if they match, loaded by a WebView title detector whose callbacks save the record and open
 * a link window. Other QR text is resolved by StoryManager.queryUrl. The resultAcceptable_ flag
 * gates detection: it is cleared when a code is taken and set again when a dialog returns, a title
 * or page error arrives, an item reply is handled, or the fragment is destroyed.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.common.controller.DoubleTapPreventionController;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.SimpleAlertDialogFragment;
import com.dorritor.global.fragments.DisableMultiTouchPreventation;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.modules.uniqlo_scan.camera.CameraController;
import com.dorritor.global.modules.uniqlo_scan.camera.CameraScaleGestureController;
import com.dorritor.global.modules.uniqlo_scan.camera.SharedCameraFactory;
import com.dorritor.global.story.StoryManager;

import java.util.Observable;
import java.util.Observer;

@DisableMultiTouchPreventation
public class BarcodeScanFragment extends UQFragment implements SurfaceHolder.Callback {

    private static final String TAG = "BarcodeScanFragment";

    /**
     * Argument key for the mode flag; the same boolean picks the analytics path, the
     * BarcodeDetector mode and the branch taken in onScanSuccess.
     */
    private static final String QR_CODE = "QR_CODE";
    private static final String BUNDLE_KEY_BARCODE_SCAN_TITLE = "BUNDLE_KEY_BARCODE_SCAN_TITLE";

    /**
     * Milliseconds, as passed to Vibrator.vibrate(long) on each accepted scan.
     */
    public static final long VIBRATOR_DURATION = 100;

    private static final String FRAGMENT_TAG_BARCODE_SCAN= "FRAGMENT_TAG_BARCODE_SCAN";

    private final DebugLogger logger_ = new DebugLogger(BarcodeScanFragment.class, TAG);

    private SurfaceView surfaceView;
    private ProgressBar activityIndicator_;
    private AlertDialog alertDlg_;

    private String navigationTitle_ = "";
    /**
     * Read once when the fragment is constructed; onResume uses it for the fallback navigation
     * title.
     */
    private StartModel startModel_ = (StartModel) ModelStore.get(ModelKey.START);


    /**
     * Fetched from ModelManager rather than built here; onCreate sets this fragment's QR listener
     * on it, and onResume and onPause add and remove the observer.
     */
    private UniqloScanModel model_ = (UniqloScanModel) ModelManager.getInstance().get(ModelKey.UNIQLO_SCAN);

    private View mainView_;
    private View buttonbarcode_input;
    private ImageView cameraFlash_;

    private CameraController mCameraController;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraScaleGestureController scaleController_;
    /**
     * Gate for scan results: while false, onScanSuccess returns at once, so one code is handled at
     * a time.
     */
    private boolean resultAcceptable_ = true;
    /**
     * Last decoded string, read later by the item analytics call and by qrCodeScanListener_ when
     * building the link.
     */
    private String readCode_;

    private DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, FRAGMENT_TAG_BARCODE_SCAN);
    private DoubleTapPreventionController tapController_ = new DoubleTapPreventionController(mHandler);


    private final WebTitleDetectorController webTitleDetectorController_ =
            new WebTitleDetectorController(new WebTitleDetectorController.Callback() {
                @Override
                public void onTitleDetected(String originalUrl, String title) {
                    Log.d(TAG, "TITLE=" + title);
                    logger_.log("WebTitleDetectorController#onTitleDetected");
                    // The record is saved under the scanned URL before the listener opens a
                    // window; the listener itself builds its link from readCode_, not from
                    // originalUrl.
                    model_.saveQrCodeRecord(originalUrl, title);
                    qrCodeScanListener_.onReceiveWebTitle(title);
                    setResultAcceptable(true);
                    // Hides the indicator that onScanSuccess showed before starting title
                    // detection.
                    activityIndicator_.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedPageError() {
                    // A page error leaves only a result message on the model. No dialog is shown
                    // here; the preview, stopped when the code was read, starts again so scanning
                    // goes on.
                    logger_.log("WebTitleDetectorController#onReceivedPageError");
                    model_.setResultMessage(getString(R.string.barcode_error_exceptional_http_status));
                    startPreview();
                    setResultAcceptable(true);
                    activityIndicator_.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    logger_.log("WebTitleDetectorController#onCancel");
                    setResultAcceptable(true);
                    activityIndicator_.setVisibility(View.GONE);
                }
            });

    protected String getReadCode() {
        return readCode_;
    }

    public interface QrCodeScanListener {
        void onReceiveWebTitle(String title);
    }

    private final Observer observer_ = new GetItemInfoObserver();

    /**
     * The bundle always carries both keys, so onCreate, writeActionLog and onCustomCreateView can
     * call getArguments() without a null check as long as this factory method is used.
     */
    public static BarcodeScanFragment newInstance(FragmentFactory factory, boolean qrCode, String viewTitle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(QR_CODE, qrCode);
        bundle.putString(BUNDLE_KEY_BARCODE_SCAN_TITLE, viewTitle);
        return factory.createFragment(BarcodeScanFragment.class, bundle);
    }

    private View.OnClickListener barcodeInputButtonFunc = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tap controller drops repeated taps, so one press pushes only one input screen.
            if (tapController_.isClickable(v)) {
                FragmentFactory factory = FragmentFactory.getInstance();
                BarcodeInputFragment barcodeInputFragment = BarcodeInputFragment.newInstance(factory);
                StoryManager.getInstance().openPushWindow(barcodeInputFragment);
            }
        }
    };

    @Override
    protected void writeActionLog() {
        logger_.log("writeActionLog");

        super.writeActionLog();

        if (getArguments().getBoolean(QR_CODE)) {
            AnalyticsManager.ALOG("/qrcode/camera/", null, getTransitionContext());
        } else {
            AnalyticsManager.ALOG("/barcode/camera/", null, getTransitionContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logger_.log("onCreate");

        // The controller and the scale controller are built only when still null, so a second
        // onCreate on the same instance reuses them.
        if(mCameraController == null) {
            mCameraController = createCameraController();
        }

        // Scene mode and screen size are set before mCameraController.onCreate() runs.
        mCameraController.setCameraSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);
        mCameraController.setScreenSize(getScreenSize());
        mCameraController.onCreate();
        if(scaleController_ == null){
            scaleController_ = new CameraScaleGestureController(mCameraController);
        }
        // The model calls this listener's onReceiveWebTitle, the same callback the title detector
        // invokes directly.
        model_.setQrCodeScanListener(getPopUpMenuListener());

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        logger_.log("onCustomCreateView");

        // May be null if the key is missing; onResume uses TextUtils.isEmpty, which treats null as
        // empty.
        navigationTitle_ = getArguments().getString(BUNDLE_KEY_BARCODE_SCAN_TITLE);
        View view = inflater.inflate(
                UniqloScanModule.ResourceConfig.barcode_scan,
                container,
                false);
        mainView_ = view;

        surfaceView = (SurfaceView) view.findViewById(R.id.preview_view);
        buttonbarcode_input = view.findViewById(R.id.input_code_button);
        activityIndicator_ = (ProgressBar) view.findViewById(R.id.progressBar1);
        cameraFlash_ = (ImageView)view.findViewById(R.id.camera_flash);
        if(cameraFlash_ != null) {
            cameraFlash_.setVisibility(View.GONE);
        }


        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        //SurfaceViewをCameraにバインド
        mCameraController.onCreateView(surfaceView);
        // The scale controller attaches to the same surface the camera preview draws to.
        scaleController_.onCustomCreateView(surfaceView);

        // Returning true consumes every touch on the preview, so the whole gesture stream reaches
        // the scale controller for pinch zoom.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(scaleController_ != null) {
                    scaleController_.onTouchEvent(motionEvent);
                }
                return true;
            }
        });

        View barcodeDetectorView = view.findViewById(R.id.title_detector);
        // Title detection only gets a view when the layout's title_detector is a WebView.
        if (barcodeDetectorView instanceof WebView) {
            webTitleDetectorController_.onCreateView((WebView)barcodeDetectorView);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mCameraController.onStart();
        tapController_.onStart();
    }

    @Override
    public void onResume() {
        logger_.log("onResume");
        super.onResume();

        // A title passed in the arguments takes priority; otherwise the start model's barcode scan
        // title is used.
        if (!TextUtils.isEmpty(navigationTitle_)) {
            setNavigationTitle(navigationTitle_);
        } else {
            setNavigationTitle(startModel_.getResult().getBarcodeScanTitle());
        }
        buttonbarcode_input.setOnClickListener(barcodeInputButtonFunc);

        // The observer is registered only while resumed, so model messages are handled only
        // between onResume and onPause.
        model_.addObserver(getObserver());

        // A request may have started before the pause, so the indicator is set from the model's
        // current busy state.
        activityIndicator_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        mCameraController.onResume();
    }

    @Override
    public void onPause() {
        logger_.log("onPause");

        // The camera is paused before the observer is removed, matching the reverse of onResume's
        // order.
        mCameraController.onPause();

        if (alertDlg_ != null) {
            alertDlg_.dismiss();
        }

        model_.deleteObserver(getObserver());
        super.onPause();
    }

    @Override
    public void onStop() {
        logger_.log("onStop");
        tapController_.onStop();
        mCameraController.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        logger_.log("onDestroyView");
        webTitleDetectorController_.onDestroyView();
        mCameraController.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        logger_.log("onDestroy");
        setResultAcceptable(true);  //Fragmentが無くなるときは読み込みステータスをもどす
        super.onDestroy();
    }

    /**
     * Called when an alert dialog sends its result and after a title page error, to resume
     * scanning.
     */
    protected void startPreview(){
        mCameraController.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        logger_.log("surfaceCreated");
        mCameraController.onSurfaceCreated();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        logger_.log("surfaceDestroyed");
        mCameraController.onSurfaceDestroyed();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        logger_.log("surfaceChanged");
    }

    protected void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATOR_DURATION);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getScreenSize() {
        WindowManager wm = (WindowManager)getActivity().getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = 0;
        int height = 0;
        // Display.getSize is only available from API 13, so older devices use getWidth and
        // getHeight.
        if( Build.VERSION.SDK_INT < 13 ) {
            width = display.getWidth();
            height = display.getHeight();
        } else {
            Point sp = new Point();
            display.getSize(sp);
            width = sp.x;
            height = sp.y;
        }

        // make the result independent of the current orientation: x is the shorter side
        if(width < height){
            int tmp = width;
            width = height;
            height = tmp;
        }

        Point tmpSize = new Point(height, width);
        return tmpSize;
    }

    protected Observer getObserver() {
        return observer_;
    }

    /**
     * Expects each notification's data to be a Message and dispatches on its what field.
     */
    protected class GetItemInfoObserver implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            Message msg = (Message)data;
            if (msg.what == R.id.msg_api_result) {

                onApiResultReceived(msg);

            } else if (msg.what == R.id.msg_item) {

                onItemRecived(msg);

            } else if (msg.what == R.id.msg_error) {
                String resultMessage = getActivity().getString(UniqloScanModule.ResourceConfig.error_network);
                showAlertDialog(resultMessage);
            }

            // Runs after every message, including unknown ones, so the indicator follows the
            // model's busy state.
            activityIndicator_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        }

        /**
         * msg.obj holds the text to show; closing the dialog restarts the preview and reopens the
         * gate.
         */
        protected void onApiResultReceived(Message msg) {
            String resultMessage = (String) msg.obj;
            showAlertDialog(resultMessage);
        }

        /**
         * The gate reopens whether or not item info is present; the item page and the scan
         * analytics happen only when it is.
         */
        protected void onItemRecived(Message msg) {
            if (model_.getNewItemInfo() != null) {
                GetItemInfo item = model_.getNewItemInfo();
                ((StoryManager)StoryManager.getInstance()).openPushWindow(getString(R.string.barcode_scan_webview_title), item.getItemInfoUrl());

                AnalyticsManager.ALOG("/barcode/scan/", AnalyticsParams.create().add("id", getReadCode()));
            }
            setResultAcceptable(true);
        }
    }

    /**
     * Fills rect with the center layout's global bounds, shifted up by the status bar height. For
     * example, with a 72 px status bar and a layout whose global top is 600, rect.top becomes 528;
     * left, right and bottom keep their global values.
     */
    private void getDetectAreaRect(Rect rect) {
        View view = getActivity().getWindow().getDecorView();

        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        View centerLayout = mainView_.findViewById(R.id.center_layout);
        centerLayout.getGlobalVisibleRect(rect);

        //ステータスバーを差し引いた領域 ＝　ROIの指定領域
        rect.top -= statusBarHeight;
    }

    /**
     * Wires the camera to four callbacks: flash icon setup after the camera is created, the
     * detector for the chosen mode, the crop area from getDetectAreaRect, and onScanSuccess for
     * decoded data. It is protected, so subclasses can supply another controller.
     */
    protected CameraController createCameraController() {
        return new CameraController(
                SharedCameraFactory.getInstance(),
                //カメラ生成完了時のコールバック登録
                new CameraController.CameraCreationCallBack() {
                    @Override
                    public void onFinishCreation() {
                        //フラッシュの有無でアイコンを切り替え
                        if(cameraFlash_ != null) {
                            if (mCameraController.isSupportedFlash()) {
                                cameraFlash_.setVisibility(View.VISIBLE);
                                // Level 0 marks the flash as on and level 1 as off; flashListener_
                                // reads the same convention.
                                cameraFlash_.setImageLevel(mCameraController.isFlashOn() ? 0 : 1);
                                cameraFlash_.setOnClickListener(flashListener_);
                            } else {
                                cameraFlash_.setVisibility(View.GONE);
                                cameraFlash_.setOnClickListener(null);
                            }
                        }
                    }
                },
                //バーコードの検出エンジンの登録
                new BarcodeDetector(getArguments().getBoolean(QR_CODE)),
                // ROIの指定
                new CameraController.CropAreaCallback() {
                    @Override
                    public void getCropRect(Rect rect) {
                        getDetectAreaRect(rect);
                    }
                },
                //バーコード検出時の処理
                new CameraController.DetectionCallback() {
                    @Override
                    public void onScanSuccess(Object decodedData) {
                        // The first accepted result clears the gate; every later detection returns
                        // here until a dialog result, a title callback or an item reply sets it
                        // again.
                        if(isResultAcceptable()) {
                            setResultAcceptable(false);
                        }else{
                            //バーコードの検出処理中は処理を行わない
                            return;
                        }

                        vibrate();

                        logger_.log("handleScanBarcodeSuccess", "barcode=" + decodedData);

                        // QR mode expects decodedData to be a String.
                        if (getArguments().getBoolean(QR_CODE)) {
                            readCode_ = (String) decodedData;
                            //TODO:遷移先はとりあえずコードが判別できないものはエラーケース

                            if (readCode_.startsWith("http://") || readCode_.startsWith("https://")) {
                                // バーコードリーダーから受け取ったデータが http(s) だった場合.
                                // バーコードのデータをドメインのパターンが許可リストに含まれているかチェックする.

                                StartModel startModel_ = (StartModel) ModelStore.get(ModelKey.START);
                                // The URL's domain must match a pattern in the start model's QR
                                // scan domain list; otherwise an invalid-schema alert is shown and
                                // its result reopens scanning.
                                if (UrlFormatUtil.isUrlWithDomainPatterns(readCode_, startModel_.getResult().getQrScanDomain())) {
                                    activityIndicator_.setVisibility(View.VISIBLE);
                                    // Title detection then finishes in one of the three callbacks
                                    // above, each of which hides the indicator and reopens the
                                    // gate.
                                    webTitleDetectorController_.asyncDetectTitle(readCode_);

                                } else {
                                    // バーコードのデータがドメインの許可パターンに含まれていない場合.
                                    // 無効なQRコードとしてエラーダイアログを表示する.
                                    showAlertDialog(getString(R.string.barcode_error_invalid_schema));
                                }

                            } else {
                                // バーコードリーダーから受け取ったデータがURLじゃない場合
                                StoryManager storyManager = StoryManager.getInstance();
                                // Non-URL text is resolved to a screen; null means no screen
                                // matches, and an invalid-schema alert is shown instead.
                                UQFragment fragment = storyManager.queryUrl(readCode_);
                                if(fragment != null) {
                                    storyManager.swapModalWindow(fragment);
                                } else {
                                    showAlertDialog(getString(R.string.barcode_error_invalid_schema));
                                }
                            }
                        } else {

                            // A barcode is sent only when the model is idle; the reply arrives
                            // through GetItemInfoObserver.
                            if (!model_.isBusy()) {
                                readCode_ = (String) decodedData;
                                model_.asyncRequest(readCode_);
                            }
                        }
                    }
                });
    }

    /**
     * The receiver posts to the main-looper handler; when the dialog sends any result, the preview
     * restarts and the gate reopens, so scanning resumes only after the user answers.
     */
    private void showAlertDialog(String resultMessage) {
        ResultReceiver resultReceiver = new ResultReceiver(mHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                startPreview();
                setResultAcceptable(true);
            }
        };

        // Dialogのcreate
        SimpleAlertDialogFragment dialogFragment = SimpleAlertDialogFragment.newInstance(resultMessage, resultReceiver);

        // Dialogのshow
        dialogFragmentHelper_.show(dialogFragment);
    }

    View.OnClickListener flashListener_ = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps are ignored while the indicator is visible, that is, while a title load or
            // model request is running.
            if(activityIndicator_.getVisibility() != View.VISIBLE) {
                // Level 1 means the flash is off, so isFlashOn here is the state being requested.
                // For example, at level 1 the controller is asked to turn it on, and on success
                // the level becomes 0.
                boolean isFlashOn = cameraFlash_.getDrawable().getLevel() == 1;
                if (mCameraController.trySwitchFlash(isFlashOn)) {
                    cameraFlash_.setImageLevel(isFlashOn ? 0 : 1);
                }
            }
        }
    };

    public CameraController getCameraController() {
        return mCameraController;
    }

    /**
     * Public so that code holding the fragment can read the scan gate.
     */
    public boolean isResultAcceptable() {
        return resultAcceptable_;
    }

    public void setResultAcceptable(boolean resultAcceptable) {
        this.resultAcceptable_ = resultAcceptable;
    }

    /**
     * Supplies the listener that onCreate registers on the model; subclasses may override it to
     * use a different one.
     */
    protected QrCodeScanListener getPopUpMenuListener() {
        return qrCodeScanListener_;
    }

    protected final QrCodeScanListener qrCodeScanListener_ = new QrCodeScanListener() {
        @Override
        public void onReceiveWebTitle(String title) {
            // Only the title and the scanned code are filled in; the other two fields are empty
            // strings.
            LinkData linkData = new LinkData(title, "", readCode_, "");
            // Logs the scan with a web schema built from the link's title and schema before the
            // link window is pushed.
            AnalyticsManager.ALOGS( "/qrcode/scan/", null, GlobalConfig.APP_SCHEMA_WebSchema(linkData.getWebViewTitle(), linkData.getLinkSchema()) );
            ((StoryManager) StoryManager.getInstance()).openPushWindow(linkData);
        }
    };
}
