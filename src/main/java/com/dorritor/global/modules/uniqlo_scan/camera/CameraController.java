/*
 * Drives the scanning camera preview, from lifecycle callbacks down to per-frame detection.
 * Lifecycle methods send events to a CameraFsm whose actions, in CameraActionImpl, open the camera
 * on a background task, start and stop the preview and show or hide the SurfaceView. A
 * CameraAutoFocusFsm, started and stopped with the preview, repeats autofocus on a timer through
 * CameraAutoFocusAction. Each preview frame goes with the current crop rectangle to the
 * ImageDetector, and a non-null result is reported and sends a stop event. Zoom and flash helpers
 * change parameters on the open camera and return early while none is held.
 */
package com.dorritor.global.modules.uniqlo_scan.camera;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;

import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.SurfaceViewRemover;
import com.dorritor.global.modules.uniqlo_scan.camera.fsm.CameraAction;
import com.dorritor.global.modules.uniqlo_scan.camera.fsm.CameraAutoFocusFsm;
import com.dorritor.global.modules.uniqlo_scan.camera.fsm.CameraFsm;
import com.dorritor.global.modules.uniqlo_scan.camera.fsm.UnexpectedCameraReadyTransitionException;

import java.io.IOException;
import java.util.List;

public class CameraController {
 
    public static final String TAG = "CameraController";
    private final DebugLogger logger_ = new DebugLogger(this.getClass(), TAG);
    private final CropAreaCallback mCropAreaCallback_;

    public interface CameraFactory {
        CameraHolder create();
    }
    public interface DetectionCallback {
        void onScanSuccess(Object result);
    }
    public interface CropAreaCallback {
        void getCropRect(Rect rect);
    }

    private boolean largeSizePriority_ = true;
    
    private CameraFsm cameraFsm_;
    private CameraAutoFocusFsm cameraAutoFocusFsm_;
    private CameraHolder mCamera;
    final private CameraFactory mCameraFactory;
    private SurfaceView mSurfaceView;
    final private ImageDetector mImageDetector;
    final private DetectionCallback mDetectionCallback_;
    /**
     * Reused for every frame; the crop callback refills it before each detection call.
     */
    final private Rect mCropArea = new Rect();
    /**
     * Applied only when the device lists this mode among its supported scene modes.
     */
    private String cameraSceneMode_ = Camera.Parameters.SCENE_MODE_AUTO;
    private Point mScreenSize;
    /**
     * Preview size chosen by getPreviewSize during camera creation; setCameraParameters reads it,
     * so it must be set first.
     */
    private Point mPreviewPoint;
    /**
     * Milliseconds the autofocus timer waits before starting the next autofocus pass.
     */
    public static final long AUTOFOCUS_TIMER_INTERVAL = 1500;
    public static final long CAMERA_CAPTURE_TIMER_INTERVAL = 50;
    private CameraCreationCallBack mCameraCreationCallBack_;
    /**
     * Handler() binds to the looper of the constructing thread; it runs the autofocus timer and
     * the deferred camera release.
     */
    private final Handler handler_ = new Handler();
    /**
     * These flags reach the state machines through isSurfaceCreated, isResumed and
     * isDialogDisplaying on the action objects.
     */
    private boolean surfaceCreated_ = false;
    private boolean resumed_ = false;
    private boolean dialogDisplaying_ = false;
    private boolean flashOn_ = false;
    
    public CameraController(CameraFactory cameraFactory, CameraCreationCallBack callback,
                            ImageDetector detector, CropAreaCallback crop,
                            DetectionCallback detection) {
        mCameraFactory = cameraFactory;
        mCameraCreationCallBack_ = callback;
        mImageDetector = detector;
        mDetectionCallback_ = detection;
        mCropAreaCallback_ = crop;
    }
    
    /**
     * Must come before onStart and onResume, which send events to cameraFsm_, null until here.
     */
    public void onCreate() {
        cameraFsm_ = createCameraFsm();
        cameraFsm_.enterStartState();
        cameraAutoFocusFsm_ = createCameraAutoFocusFsm();
        cameraAutoFocusFsm_.enterStartState();
    }

    public void onCreateView(SurfaceView view) {
        mSurfaceView = view;
    }

    public void onStart() {
        // The create event lets the state machine start the background camera opening.
        cameraFsm_.create();
    }
    
    public void onResume() {
        // Set before the start event so isResumed already reports true while that event is
        // handled.
        resumed_ = true;
        startPreview();
    }
    
    public void onPause() {
        // The stop event is sent while resumed_ is still true; the flag is cleared only
        // afterwards.
        stopPreview();
        resumed_ = false;
    }

    public void onStop() {
        cameraFsm_.destroy();
        // Reset with the camera gone, so the next trySwitchFlash(true) counts as a change on a new
        // camera.
        flashOn_ = false;
    }

    public void onDestroyView() {
        if (mSurfaceView != null) {
            // Pending visibility changes are removed first so none runs against the view after
            // removal.
            mSurfaceView.removeCallbacks(mBecomeVisible);
            mSurfaceView.removeCallbacks(mBecomeGone);
            mSurfaceView.post(new SurfaceViewRemover(mSurfaceView));
            mSurfaceView = null;
        }
    }

    public void onDestroy() {
    }
    
    public void onSurfaceCreated() {
        // A start may have been requested before the surface existed, so the start event is sent
        // again now.
        setSurfaceCreated(true);
        startPreview();
    }
    
    public void onSurfaceDestroyed() {
        setSurfaceCreated(false);
    }

    /**
     * Protected so a subclass can supply another state machine; debug output is switched off.
     */
    protected CameraFsm createCameraFsm() {
        CameraFsm ret = new CameraFsm(new CameraActionImpl());
        ret.setDebugFlag(false);
        return ret;
    }
    
    protected CameraAutoFocusFsm createCameraAutoFocusFsm() {
        CameraAutoFocusFsm ret = new CameraAutoFocusFsm(new CameraAutoFocusAction());
        ret.setDebugFlag(false);
        return ret;
    }
    
    public void startPreview() {
        cameraFsm_.start();
    }
    
    public void stopPreview() {
        cameraFsm_.stop();
    }
    
    public CameraFsm getCameraFsm() {
        return cameraFsm_;
    }

    public boolean isSurfaceCreated() {
        return surfaceCreated_;
    }

    public void setSurfaceCreated(boolean surfaceCreated) {
        this.surfaceCreated_ = surfaceCreated;
    }

    public boolean isDialogDisplaying() {
        return dialogDisplaying_;
    }

    public void setDialogDisplaying(boolean dialogDisplaying) {
        this.dialogDisplaying_ = dialogDisplaying;
    }

    private void releaseCamera() {
        // Caller must have checked mCamera for null.
        mCamera.release();
    }
    
    /**
     * initFromCameraParameters must run first, since mPreviewPoint is read here.
     */
    private void setCameraParameters(Camera camera) {
        Camera.Parameters params = camera.getParameters();

        List<String> shootingModes = params.getSupportedSceneModes();
        if (shootingModes != null && shootingModes.contains(cameraSceneMode_)) {
            params.setSceneMode(cameraSceneMode_);
        }

        params.setPreviewSize(mPreviewPoint.x, mPreviewPoint.y);

        camera.setParameters(params);
    }

    @SuppressLint("NewApi")
    private void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();

        mPreviewPoint = findPreviewPoint(parameters);
    }

    /**
     * Copies the chosen size into a Point and logs it.
     */
    private Point findPreviewPoint(Camera.Parameters parameters) {
        Camera.Size pointPreview = getPreviewSize(parameters);
        logger_.log("preview size: " + pointPreview.width + ", " + pointPreview.height);
        Point pointPessionPrint = new Point(pointPreview.width, pointPreview.height);

        return pointPessionPrint;
    }

    /**
     * Picks a supported preview size by pixel area. If even the largest is at most 640x480 area,
     * it takes the largest. If even the smallest is at least 1920x1080, it takes the smallest.
     * Otherwise it takes the largest size below the midpoint. Example: 320x240 (76800), 1280x720
     * (921600) and 1920x1080 (2073600) give a target of (2073600+76800)/2 = 1075200, so 1280x720
     * is chosen.
     */
    private Camera.Size getPreviewSize(Camera.Parameters parameters) {
        Camera.Size maxSize = null;
        Camera.Size minSize = null;

        Camera.Size mediumSize = null;
        List<Camera.Size> supportPreviewSizes = parameters.getSupportedPreviewSizes();

        // An empty list falls back to the camera's current preview size rather than leaving
        // maxSize and minSize null.
        if (supportPreviewSizes.size() == 0) {
            return parameters.getPreviewSize();
        }

        for (Camera.Size supportPreviewSize : supportPreviewSizes) {
            logger_.log("findPreviewPoint", "supportPreviewSize.width:" + supportPreviewSize.width +
                    " supportPreviewSize.height:" + supportPreviewSize.height);
            // Strict comparisons keep the first of several sizes with equal area.
            if (maxSize == null || maxSize.width * maxSize.height < supportPreviewSize.width * supportPreviewSize.height) {
                maxSize = supportPreviewSize;
            }
            if (minSize == null || minSize.width * minSize.height > supportPreviewSize.width * supportPreviewSize.height) {
                minSize = supportPreviewSize;
            }
        }
        // Integer division; an odd sum drops the half.
        int targetSize = (maxSize.width * maxSize.height + minSize.width * minSize.height) /2;

        if (maxSize.width * maxSize.height <= MIN_PREVIEW_PIXCELS) { // min preview 640 * 480
            mediumSize = maxSize;
        } else if (minSize.width * minSize.height >= MAX_PREVIEW_PIXCELS){ // max preview 1920*1080
            mediumSize = minSize;
        } else {
            // largest size below the midpoint between the smallest and largest areas
            for (Camera.Size supportPreviewSize : supportPreviewSizes) {
                if ((supportPreviewSize.width * supportPreviewSize.height) < targetSize) {
                    if (mediumSize == null) {
                        mediumSize = supportPreviewSize;
                    } else if ((supportPreviewSize.width * supportPreviewSize.height) > mediumSize.width * mediumSize.height) {
                        mediumSize = supportPreviewSize;
                    }
                }
            }
            // Reached when no size is strictly below the target, e.g. a single supported 1280x720:
            // its area equals the target, so minSize is used.
            if (mediumSize == null) {
                mediumSize = minSize;
            }
        }

        return mediumSize;
    }

    /**
     * Takes effect the next time a camera is created and its parameters are set.
     */
    public void setCameraSceneMode(String cameraSceneMode) {
        cameraSceneMode_ = cameraSceneMode;
    }
    
    public Point getScreenSize() {
        return mScreenSize;
    }

    public void setScreenSize(Point screenSize) {
        mScreenSize = screenSize;
    }
    
    /**
     * Posted through the view so visibility changes run on the UI thread; onDestroyView removes
     * pending ones.
     */
    private Runnable mBecomeVisible = new Runnable() {
        @Override
        public void run() {
            mSurfaceView.setVisibility(View.VISIBLE);
        }
    };

    private Runnable mBecomeGone = new Runnable() {
        @Override
        public void run() {
            mSurfaceView.setVisibility(View.GONE);
        }
    };

    /**
     * Carries out the camera state machine's actions and receives preview frames once registered
     * as the preview callback.
     */
    protected class CameraActionImpl implements CameraAction, Camera.PreviewCallback {
        private CameraCreationTask task_ = null;
        
        @Override
        public void create() {
            logger_.log("CameraActionImpl#create");
            // A new task for each create; cancelCreation cancels only the latest one.
            task_ = new CameraCreationTask();
            task_.execute();

            mSurfaceView.post(mBecomeVisible);
        }

        @Override
        public void destroy() {
            logger_.log("CameraActionImpl#destroy");

            // mCamera can be null here when creation failed or the failed task cleared it.
            if (mCamera != null) {
                releaseCamera();
                mCamera = null;
            }

            if (mSurfaceView != null) {
                mSurfaceView.post(mBecomeGone);
            }
        }

        @Override
        public void cancelCreation() {
            logger_.log("CameraActionImpl#cancelCreation");
            // cancel(false) does not interrupt; the task checks isCancelled before and after
            // configuration, and onCancelled reports creationFailed.
            task_.cancel(false);
        }

        @Override
        public boolean isResumed() {
            return resumed_;
        }
        
        @Override
        public void startPreview() {
            logger_.log("CameraActionImpl#startPreview");

            // An IOException from attaching the display is ignored, and autofocus starts either
            // way.
            try {
                Camera camera = mCamera.get();
                camera.setPreviewDisplay(mSurfaceView.getHolder());
                camera.setPreviewCallback(this);
                camera.startPreview();
            } catch(IOException ex) {
            }
            cameraAutoFocusFsm_.start();
        }

        @Override
        public void stopPreview() {
            logger_.log("CameraActionImpl#stopPreview");
            // The frame callback is removed before stopping so no further frames reach the
            // detector.
            mCamera.get().setPreviewCallback(null);
            mCamera.get().stopPreview();
            cameraAutoFocusFsm_.stop();
        }

        @Override
        public boolean isSurfaceCreated() {
            return surfaceCreated_;
        }

        @Override
        public void throwIllegalStateException() {
            // onPostExecute catches this exception around the ready event and gives the camera
            // back.
            throw new UnexpectedCameraReadyTransitionException(
                    "Unexpected transition");
        }

        @Override
        public boolean isDialogDisplaying() {
            return dialogDisplaying_;
        }

        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
            // Frames without data are skipped.
            if (data != null) {
                mCropAreaCallback_.getCropRect(mCropArea);
                mImageDetector.convertResult(data, camera, mCropArea, new ImageDetector.ResultCallback(){
                    @Override
                    public void onReceive(Object result) {
                        // A null result means nothing was found, and the next frame is tried.
                        if (result != null) {
                            mDetectionCallback_.onScanSuccess(result);
                            // Sends the stop event after a hit, so scanning ends until the preview
                            // is started again.
                            cameraFsm_.stop();
                        }
                    }

                    @Override
                    public void onRestartPreview() {
                        // The detector asks for a restart: stop then start on the same camera.
                        stopPreview();
                        startPreview();
                    }
                });
            }
        }
    }

    /**
     * Opens and configures the camera off the UI thread, then reports success or failure to the
     * state machine on the UI thread.
     */
    protected class CameraCreationTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * True from the moment the camera is opened until configuration completes; any early
         * return or exception in between leaves it true, so the finally block gives the holder
         * back.
         */
        private boolean needRelease_ = false;
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Locking on the class serialises creation across every controller instance, so
                // two tasks never open a camera at the same time.
                synchronized (CameraController.class) {
                    return doInBackgroundInternal();
                }
            } finally {
                if (needRelease_) {
                    final CameraHolder camera = mCamera;
                    // Cleared here, before the next creation task can run, so the field never
                    // keeps a holder whose reference was given back; the factory hands every
                    // caller the same holder, so clearing it later could drop the next task's.
                    mCamera = null;
                    // Release is posted to handler_ rather than done on the background thread.
                    handler_.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    camera.release();
                                }
                            }
                    );
                }
            }
        }
        
        private Boolean doInBackgroundInternal() {
            try {
               // A RuntimeException from the factory returns false with nothing opened, so
               // needRelease_ stays false.
               mCamera = mCameraFactory.create();
           } catch(RuntimeException ex) {
               ex.printStackTrace();
               return false;
           }
            needRelease_ = true;
            try {
                if (isCancelled()) {
                   return false;
                }
                // Rotates the preview display by 90 degrees.
                mCamera.get().setDisplayOrientation(90);
                mCamera.get().setPreviewDisplay(mSurfaceView.getHolder());
                initFromCameraParameters(mCamera.get());
                setCameraParameters(mCamera.get());
                // A cancel that arrives during configuration still hands the camera back.
                if (isCancelled()) {
                    return false;
                }
                // Only a fully configured, uncancelled camera is kept.
                needRelease_ = false;
                return true;
            } catch(IOException ex) {
                ex.printStackTrace();
                return false;
            } catch(RuntimeException ex) {
                ex.printStackTrace();
                return false;
            }
        }
        
        @Override
        protected void onCancelled() {
            super.onCancelled();
            logger_.log("onCancelled");
            getCameraFsm().creationFailed();
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (!result) {
                getCameraFsm().creationFailed();
            } else {
                try {
                    getCameraFsm().ready();
                    if (mCameraCreationCallBack_ != null) {
                        mCameraCreationCallBack_.onFinishCreation();
                    }
                }catch (UnexpectedCameraReadyTransitionException ex) {
                    if (mCamera != null) {
                        mCamera.release();
                    }
                }
            }
        }
    }

    /**
     * Carries out the autofocus state machine's actions. The timer on handler_ fires
     * startAutoFocus after AUTOFOCUS_TIMER_INTERVAL. The camera reports its autofocus result here;
     * the result goes to the detector and then to the machine as autofocusFinished. A parameter
     * change cancels any running focus first.
     */
    protected class CameraAutoFocusAction implements 
    com.dorritor.global.modules.uniqlo_scan.camera.fsm.CameraAutoFocusAction, 
    Camera.AutoFocusCallback {
        final private Runnable autofocusRunner = new Runnable() {
            @Override
            public void run() {
                logger_.log("CameraAutoFocusAction#autofocusRunner: run()");
                cameraAutoFocusFsm_.startAutoFocus();
            }
        };
        private boolean stopped_;

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            logger_.log("CameraAutoFocusAction#onAutoFocus", "success: " + success);
            // The detector gets the outcome before the machine receives autofocusFinished.
            mImageDetector.onAutoFocus(success);
            cameraAutoFocusFsm_.autofocusFinished();
        }

        @Override
        public void onStartAutoFocusTimer() {
            logger_.log("CameraAutoFocusAction#onStartAutoFocusTimer");
            handler_.postDelayed(autofocusRunner, AUTOFOCUS_TIMER_INTERVAL);
        }

        @Override
        public void onStopAutoFocusTimer() {
            logger_.log("CameraAutoFocusAction#onStopAutoFocusTimer");
            // Removes only a still-pending timer run; a focus pass already running is cancelled by
            // onStopAutoFocus.
            handler_.removeCallbacks(autofocusRunner);
        }

        @Override
        public void onStartAutoFocus() {
            logger_.log("CameraAutoFocusAction#onStartAutoFocus", "focus mode: " + mCamera.get().getParameters().getFocusMode());
            mCamera.get().autoFocus(this);
        }

        @Override
        public void onStopAutoFocus() {
            logger_.log("CameraAutoFocusAction#onStopAutoFocus");
            mCamera.get().cancelAutoFocus();
        }

        public boolean isStopped() {
            return stopped_;
        }

        @Override
        public void setStopped(boolean stopped) {
            logger_.log("CameraAutoFocusAction#setStopped", "stopped: " + stopped);
            stopped_ = stopped;
        }

        @Override
        public boolean isSurfaceCreated() {
            return CameraController.this.isSurfaceCreated();
        }

        @Override
        public void setCameraParameter(Camera.Parameters param) {
            logger_.log("CameraAutoFocusAction#setCameraParameter", "params: " + param);
            // Focus is cancelled before the new parameters are applied, so no pass runs across the
            // change.
            mCamera.get().cancelAutoFocus();
            mCamera.get().setParameters(param);
        }
    }

    public interface CameraCreationCallBack {
        void onFinishCreation();
    }

    /**
     * Moves the zoom by a step count, clamped to 0..getMaxZoom(). Example: current 5 and max 30,
     * so +40 gives 30 and -8 gives 0. No camera, no zoom support or a zero step leaves zoom
     * unchanged, and a failing setParameters is only printed.
     */
    public void changeZoom(int increase) {
        logger_.log("changeZoom", "zoom: " + increase);

        int zoom = 0;
        int currentZoom = 0;

        if (mCamera == null) {
            logger_.log("changeZoom", "camera object is null.");
            return;
        }
        Camera.Parameters params = mCamera.get().getParameters();
        if (!params.isZoomSupported()) {
            return;
        }

        if (increase == 0) {
            return;
        } else {
            currentZoom = params.getZoom();
            if (increase > 0) {
                zoom = Math.min(params.getMaxZoom(), currentZoom + increase);
            } else {
                zoom = Math.max(0, currentZoom + increase);
            }
        }

        logger_.log("changeZoom", "currentZoom: " + currentZoom + ", getMaxZoom: " + params.getMaxZoom());
        params.setZoom(zoom);
        try {
            mCamera.get().setParameters(params);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a pinch scale factor to zoom steps: each 0.5 away from 1.0 is a third of the maximum
     * zoom. With max 30, a factor of 1.25 gives 0.5 * 10 = 5 steps and 0.9 gives -2 steps. The int
     * cast truncates toward zero, so 1.02 gives 0.4, hence 0 and no change.
     */
    public void changeZoom(float scaleFactor) {
        if (mCamera == null) {
            logger_.log("changeZoom", "camera object is null.");
            return;
        }
        Camera.Parameters params = mCamera.get().getParameters();
        if (!params.isZoomSupported()) {
            return;
        }else {
            int maxZoom = params.getMaxZoom();
            float zoomFactor = (scaleFactor - 1.0f) / 0.5f;
            int zoomParam = (int)(zoomFactor * (((float)maxZoom) / 3.0f));
            changeZoom(zoomParam);
        }
    }

    /**
     * Returns true only when the requested state differs from the recorded one and the device
     * offers torch or, failing that, flash-on mode. flashOn_ is updated even when neither mode is
     * offered, so repeating the call returns false. Parameters go through the autofocus state
     * machine rather than straight to the camera.
     */
    public boolean trySwitchFlash(boolean flashOn) {
        logger_.log("trySwitchFlash", "flashOn: " + flashOn);
        if (mCamera == null) {
            logger_.log("trySwitchFlash", "camera object is null.");
            return false;
        }
        Camera.Parameters params = mCamera.get().getParameters();
        List<String> supportFlashValues = params.getSupportedFlashModes();

        if (supportFlashValues == null) {
            logger_.log("trySwitchFlash", "flash isn't supported.");
            return false;
        }

        logger_.log("trySwitchFlash", "supported flash mode: " + supportFlashValues);

        boolean result = false;

        if (this.flashOn_ != flashOn) {
            this.flashOn_ = flashOn;

            if (supportFlashValues.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                params.setFlashMode(this.flashOn_ ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                cameraAutoFocusFsm_.changeCameraParameters(params);
                result = true;
            } else if (supportFlashValues.contains(Camera.Parameters.FLASH_MODE_ON)) {
                params.setFlashMode(this.flashOn_ ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
                cameraAutoFocusFsm_.changeCameraParameters(params);
                result = true;
            }
        }

        return result;
    }

    /**
     * Reports only that some flash mode list exists, not which modes it contains.
     */
    public boolean isSupportedFlash() {
        if (mCamera == null) {
            return false;
        }

        Camera.Parameters params = mCamera.get().getParameters();
        List<String> supportFlashValues = params.getSupportedFlashModes();

        if (supportFlashValues == null) {
            logger_.log("trySwitchFlash", "flash isn't supported.");
            return false;
        }

        return true;
    }

    public boolean isFlashOn() {
        return flashOn_;
    }

    /**
     * Compared with pixel areas in getPreviewSize: 307200 and 2073600.
     */
    public static final int MIN_PREVIEW_PIXCELS = 640 * 480;
    public static final int MAX_PREVIEW_PIXCELS = 1920 * 1080;
}
