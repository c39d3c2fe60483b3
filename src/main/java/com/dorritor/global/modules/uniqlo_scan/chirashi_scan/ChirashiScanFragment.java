/*
 * Runs the chirashi scanning camera screen. It wires up a camera controller, a scale gesture
 * controller, a shutter effect, an image detector and an AR popup dialog controller, and forwards
 * lifecycle and surface callbacks to them. Detection results arrive through the camera
 * controller's DetectionCallback and must pass the resultAcceptable_ gate. They then lead to a web
 * screen, a content list, a schema popup or an alert. The gate closes as soon as a result is taken
 * and reopens when handling ends, so only one result is handled at a time. The preview is stopped
 * while another screen or dialog takes over.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.Vibrator;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.SimpleAlertDialogFragment;
import com.dorritor.global.fragments.DisableMultiTouchPreventation;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.models.gen.PPContentItem;
import com.dorritor.global.models.gen.PPMarkerItem;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.camera.CameraController;
import com.dorritor.global.modules.uniqlo_scan.camera.CameraScaleGestureController;
import com.dorritor.global.modules.uniqlo_scan.camera.SharedCameraFactory;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.camera.ChirashiScanImageDetector;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.camera.ShutterEffectController;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogController;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog.ARPopupDialogModel;
import com.dorritor.global.story.StoryManager;

@DisableMultiTouchPreventation
public class ChirashiScanFragment extends UQFragment implements
		SurfaceHolder.Callback {

	private static final String TAG = "ChirashiScanFragment";
	private final DebugLogger logger_ = new DebugLogger(ChirashiScanFragment.class, TAG);

	private SurfaceView surfaceView_;

	/**
	 * Gate for detection results: true lets onScanSuccess take the next result; it is set false
	 * once one is taken and set true again on each path that finishes or abandons handling it.
	 */
	private boolean resultAcceptable_ = true;
	/**
	 * Bound to the main looper, so the alert dialog's ResultReceiver runs its result on the UI
	 * thread.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	/**
	 * Vibration length in milliseconds, passed to Vibrator.vibrate when a content result arrives.
	 */
	public static final long VIBRATOR_DURATION = 100L;

	// repositories
	private static ARPopupDialogModel popupModel_ = (ARPopupDialogModel) ModelStore.get(ModelKey.AR_CAMERA_POPUP);

	private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this,
			ChirashiScanFragment.class);

	/**
	 * Argument key under which newInstance stores the page title and onCustomCreateView reads it
	 * back.
	 */
	private static final String BUNDLE_KEY_CHIRASHI_SCAN_TITLE = "chirashi_scan_title";

	// 画面遷移時に渡すタイトル
	private String title_;

	// インジケータ
	private ProgressBar activityIndicator_;

	// Dialog
	private ARPopupDialogController dialogController_;
	
	private ShutterEffectController effectController_;
	
	private CameraController cameraController_;

	private CameraScaleGestureController scaleController_;

	private ChirashiScanImageDetector imageDetector_;

	/**
	 * Builds the fragment through the factory, with the page title placed in its argument Bundle.
	 */
	public static ChirashiScanFragment newInstance(FragmentFactory factory,
			String pageTitle) {
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_CHIRASHI_SCAN_TITLE, pageTitle);
		return (ChirashiScanFragment) factory.createFragment(
				ChirashiScanFragment.class, bundle);
	}

	// COMMON METHODS

	@Override
	protected void writeActionLog() {
		AnalyticsManager.ALOG("/ar/", null, getTransitionContext());
	}

	// テンプレートメソッド //

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logger_.log("onCreate");

		// Clears the shared popup model on each creation, because popupModel_ is static and shared
		// by every instance of this fragment.
		popupModel_.clear();

		// Each controller is built only when absent. The effect controller must exist first
		// because createCameraController hands it to the image detector. The scale controller
		// wraps the camera controller, so this order must be kept.
		if (effectController_ == null) {
			effectController_ = new ShutterEffectController();
		}
		if (cameraController_ == null) {
			cameraController_ = createCameraController();
		}
		// The screen size is set before cameraController_.onCreate(); x is the shorter side and y
		// the longer one (see getScreenSize).
		cameraController_.setScreenSize(getScreenSize());
		cameraController_.onCreate();
		if (scaleController_ == null) {
			scaleController_ = new CameraScaleGestureController(cameraController_);
		}
		if (dialogController_ == null) {
			dialogController_ = new ARPopupDialogController(popupModel_, ModelManager.getInstance(), dialogFragmentHelper_);
			// dialogListener_ stops and restarts the preview around popups and reopens the result
			// gate.
			dialogController_.setDialogListener(dialogListener_);
		}
	}

	@Override
	protected View onCustomCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		logger_.log("onCustomCreateView");

		// ナビゲーション表示
		getParentNavigationFragment().setNavigationBarHidden(false, false);

		// Viewの取得
		View view = inflater.inflate(R.layout.chirashi_scan_fragment, container, false);
		surfaceView_ = (SurfaceView) view.findViewById(R.id.chirashi_scan_preview_view);
		
		// 前画面から受け取ったタイトルを設置
		title_ = getArguments().getString(BUNDLE_KEY_CHIRASHI_SCAN_TITLE);
		setNavigationTitle(title_);

		// インジケータ
		activityIndicator_ = (ProgressBar) view.findViewById(R.id.progressBar1);

		SurfaceHolder holder = surfaceView_.getHolder();
		// Registers this fragment for surface callbacks, which are forwarded to cameraController_.
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		cameraController_.onCreateView(surfaceView_);
		scaleController_.onCustomCreateView(surfaceView_);
		// Every touch on the preview is consumed (returns true) and handed to the scale
		// controller.
		surfaceView_.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (scaleController_ != null) {
					scaleController_.onTouchEvent(motionEvent);
				}
				return true;
			}
		});
		
		// ShutterEffectControllerにViewを渡して生成
		ImageView effectView = (ImageView) view.findViewById(R.id.pp_scan_effect_view);
		effectController_.onCreateView(effectView);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		logger_.log("onStart");
		cameraController_.onStart();
		effectController_.onStart();

		// imageDetector_ is assigned inside createCameraController, so it is set whenever the
		// camera controller was created here.
		if (imageDetector_ != null) {
			imageDetector_.onStart();
		}
		
		// Ties the dialog controller to the SCAN screen, the same PopupAt later passed to
		// requestPopup.
		dialogController_.onStart(ARPopupDialogModel.PopupAt.SCAN);
	}

	@Override
	public void onResume() {
		logger_.log("onResume");
		super.onResume();

		// Restores the indicator from the popup model's busy state, which may have changed while
		// paused.
		updateActiveIndicator();

		cameraController_.onResume();
	}

	@Override
	public void onPause() {
		logger_.log("onPause");

		cameraController_.onPause();

		super.onPause();
	}

	@Override
	public void onStop() {
		logger_.log("onStop");
		
		// The detector stops before the camera controller, the reverse of the order in onStart.
		if (imageDetector_ != null) {
			imageDetector_.onStop();			
		}
		
		cameraController_.onStop();
		
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		logger_.log("onDestroyView");

		effectController_.onDestroyView();
		cameraController_.onDestroyView();
		
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		logger_.log("onDestroy");

		super.onDestroy();
	}

	// WORKER METHODS

	// カメラコントローラを生成し、検出結果を受け取るコールバックを設定
	CameraController createCameraController() {
		// The detector is created here, so effectController_ must already be set; it is passed to
		// the camera controller and also kept for onStart/onStop.
		imageDetector_ = new ChirashiScanImageDetector(effectController_);
		return new CameraController(SharedCameraFactory.getInstance(),
				new CameraController.CameraCreationCallBack() {
					@Override
					public void onFinishCreation() {
					}
				},
				imageDetector_,
				new CameraController.CropAreaCallback() {
					@Override
					public void getCropRect(Rect outRect) {
						// The crop area given to the camera is the window's visible display frame.
						getDetectAreaRect(outRect);
					}
				}, new CameraController.DetectionCallback() {
					@Override
					public void onScanSuccess(Object result) {
						logger_.log("DetectionCallback#onScanSuccess",
								"result: " + result);

						// Drops results while an earlier one is still being handled, or once the
						// fragment is detached, since getString and navigation need an attached
						// activity.
						if (isResultAcceptable() == false) {
							return;
						}
						if (!isAdded()) {
							return;
						}
						// Closes the gate before dispatching; each branch below, or a callback it
						// triggers, reopens it.
						setResultAcceptable(false);

						if (result instanceof PPContentItem[]) {
							// バイブレーター実行
							vibrate();
							checkContentResult((PPContentItem[]) result);
						} else if (result instanceof Integer) {
							// An Integer result is used as a string resource id for the alert
							// text.
							String msg = getString((Integer) result);
							showAlertDialog(msg);
						} else {
							// Any other result type is ignored and the gate reopens at once.
							setResultAcceptable(true);
						}
					}
				});
	}

	// アラートダイアログ表示
	private void showAlertDialog(String msg) {
		// The preview stays stopped while the alert is shown.
		stopPreview();

		ResultReceiver resultReceiver = new ResultReceiver(handler_) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				super.onReceiveResult(resultCode, resultData);
				// A true BUNDLE_KEY_BUTTON_CLICKED leaves the scan screen by popping this
				// fragment; anything else, including a missing key, resumes scanning.
				boolean isSuccess = resultData.getBoolean(
						"BUNDLE_KEY_BUTTON_CLICKED",
						false);
				if (isSuccess) {
					getParentNavigationFragment().popChildFragmentView();
				} else {
					setResultAcceptable(true);
					startPreview();
				}
			}
		};
		SimpleAlertDialogFragment dialogFragment = SimpleAlertDialogFragment.newInstance(msg, resultReceiver);
		dialogFragmentHelper_.show(dialogFragment);
	}

	/**
	 * ウィンドウの表示領域のRectを返す
	 * 
	 * @param outRect
	 */
	private void getDetectAreaRect(Rect outRect) {
		// Fills the caller's outRect in place with the decor view's visible window frame.
		View topView = getActivity().getWindow().getDecorView();
		topView.getWindowVisibleDisplayFrame(outRect);
	}

	protected void startPreview() {
		cameraController_.startPreview();
	}

	protected void stopPreview() {
		cameraController_.stopPreview();
	}

	/**
	 * デバイスのDisplayのポートレートでのWidthとHeightを返す
	 * (Widthのほうが小さくなるようにする)
	 * 
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getScreenSize() {
		WindowManager manager = (WindowManager) getActivity().getApplication().getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		int width, height;
		// Before HONEYCOMB_MR2, Display.getSize is not available, so the older getWidth/getHeight
		// are used.
		if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() < Build.VERSION_CODES.HONEYCOMB_MR2) {
			width = display.getWidth();
			height = display.getHeight();
		} else {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		}

		// ポートレートでのWidthとHeightを返す
		if (width < height) {
			// After the swap, width holds the longer side, and the Point below puts the shorter
			// side in x. Example: a 1080x1920 display swaps to width 1920, height 1080 and returns
			// (1080, 1920); a 1920x1080 display skips the swap and returns the same point.
			int tmp = width;
			width = height;
			height = tmp;
		}
		Point screenPoint = new Point(height, width);
		return screenPoint;
	}

	// Interface SurfaceHolder.Callback

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		logger_.log("surfaceCreated");
		// Surface lifetime is forwarded to the camera controller; surfaceChanged only logs.
		cameraController_.onSurfaceCreated();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder,
			int format, int width, int height) {
		logger_.log("surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		logger_.log("surfaceDestroyed");
		cameraController_.onSurfaceDestroyed();
	}

	protected void vibrate() {
		// Vibration is skipped when no Vibrator service is returned.
		Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(VIBRATOR_DURATION);
		}
	}

	// アイテム種別を判定して専用画面へ遷移、ポップアップ表示
	private void checkContentResult(PPContentItem[] contentItems) {
		logger_.log("checkContentResult");
		// The preview is stopped before any branch. The branches that open another screen or a
		// popup leave it stopped; only the fall-through at the end restarts it.
		stopPreview();
		FragmentFactory factory = FragmentFactory.getInstance();

		// Several content items: a selection screen opens with the same title and the gate
		// reopens, while the preview stays stopped.
		if (contentItems.length > 1) {
			logger_.log("checkContentResult", "コンテンツリストの表示");
			// コンテンツが複数の場合の処理
			ChirashiScanContentSelectFragment selectFragment = ChirashiScanContentSelectFragment.newInstance(factory, title_);
			StoryManager.getInstance().openPushWindow(selectFragment);

			setResultAcceptable(true);
			return;

		} else if (contentItems.length == 1) {
			// コンテンツが1つの場合の処理
			PPMarkerItem[] markerItems = contentItems[0].getSchemas();

			// Several schemas: the indicator is shown and a popup is requested. The gate stays
			// closed until dialogListener_'s onCancel or onDismiss reopens it.
			if (markerItems.length > 1) {
				// スキームの種別が複数の場合の処理
				logger_.log("checkContentResult", "コンテンツの種別選択ポップアップ表示");
				activityIndicator_.setVisibility(View.VISIBLE);
				dialogController_.requestPopup(ARPopupDialogModel.PopupAt.SCAN, contentItems[0]);
				return;

			} else if (markerItems.length == 1) {
				// スキームの種別が1個の場合の処理
				PPMarkerItem marker = markerItems[0];

				UniqloScanModel uniqloScanModel = (UniqloScanModel) ModelStore.get(ModelKey.UNIQLO_SCAN);

				// Builds a history entry from the item title, the marker link and the thumbnail,
				// with the current time in seconds (millis / 1000).
				GetItemInfo item = new GetItemInfo(0, "",
						contentItems[0].getTitle(), marker.getLinkUrl(), "",
						"", contentItems[0].getThumbnailUrl(),
						System.currentTimeMillis() / 1000);

				// The marker's type id maps to a markerType and then to its display name, which is
				// cached together with the "ar" source string.
				String type = ChirashiScanMarkerInfoUtil.getNameByMarkerType(ChirashiScanMarkerInfoUtil.getMarkerTypeByTypeId(marker.getType()));
				uniqloScanModel.asyncUpdateCache(item, "ar", type);

				// Opens the marker link in a web screen and logs it; the gate then reopens, though
				// the preview stays stopped.
				WebFragment webFragment = WebFragment.newInstance(factory, contentItems[0].getTitle(), marker.getLinkUrl(), false);
				StoryManager.getInstance().openPushWindow(webFragment);
				AnalyticsManager.ALOGS("/ar/", null, GlobalConfig.APP_SCHEMA_WebSchema(contentItems[0].getTitle(), marker.getLinkUrl()));
				setResultAcceptable(true);
				return;
			}
		}
		// Reached for an empty item list or an item with no schemas; scanning is opened again here.
		startPreview();
		setResultAcceptable(true);
	}

	// インジケータを更新
	private void updateActiveIndicator() {
		// Does nothing until onCustomCreateView has found the progress bar.
		if (activityIndicator_ != null) {
			logger_.log("updateActiveIndicator", "modelBusy: "
					+ popupModel_.isBusy());
			activityIndicator_.setVisibility(popupModel_.isBusy() ? View.VISIBLE
					: View.GONE);
		}
	}

	public boolean isResultAcceptable() {
		return resultAcceptable_;
	}

	public void setResultAcceptable(boolean resultAcceptable) {
		logger_.log("setResultAcceptable", "resultAcceptable: " + resultAcceptable);
		resultAcceptable_ = resultAcceptable;
	}
	
	

	// Listeners

	private ARPopupDialogController.DialogListener dialogListener_ = new ARPopupDialogController.DialogListener() {
		// onCancel and onDismiss do the same work: clear the camera controller's dialog flag,
		// restart the preview, reopen the gate and refresh the indicator.
		@Override
		public void onCancel() {
			logger_.log("DialogListener#onCancel()");

			cameraController_.setDialogDisplaying(false);

			startPreview();
			setResultAcceptable(true);
			updateActiveIndicator();
		}

		@Override
		public void onDismiss() {
			logger_.log("DialogListener#onDismiss()");

			cameraController_.setDialogDisplaying(false);

			startPreview();
			setResultAcceptable(true);
			updateActiveIndicator();
		}

		@Override
		public void onReady() {
			// Once the popup is ready, the preview stops and the camera controller is told a
			// dialog is displayed.
			logger_.log("DialogListener#onReady()");

			stopPreview();
			cameraController_.setDialogDisplaying(true);

			updateActiveIndicator();
		}
	};

}
