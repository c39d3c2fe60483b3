/*
 * Displays a large tiled image with tappable link rectangles on a SurfaceView, and lets the user
 * pan it with inertia, pinch it and double-tap it between preset zoom steps. A background thread
 * runs the loop in run(). Each frame it applies fling velocity, pulls the view back inside its
 * bounds, eases an over-limit scale back, rebuilds the on-screen link rectangles and redraws only
 * when something changed. Touch and gesture callbacks on the UI thread write the same fields the
 * loop reads (viewX/viewY, mx/my, curScale, pinchScale, touchMode), mostly without locking. Before
 * frames appear, callers must supply an image with setImageInfo, set the display area with
 * resetPosition, create the tile cache with startViewThread and set drawReady. Fully visible tiles
 * are collected in an offscreen CanvasBuffer so later frames can copy them in one blit instead of
 * drawing each tile again.
 */
package com.dorritor.global.modules.chirashi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.DisplayAttributes;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChirashiSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	/**
	 * Lower bound in bytes for the tile LRU cache; startViewThread uses the larger of this and
	 * maxMemory / CACHE_SIZE_DIVIDE, so a 16 MB heap (16/6 ≈ 2.7 MB) still gets 4 MB.
	 */
	private static final long CACHE_MIN_SIZE = 1024 * 1024 * 4l;// 4MB~
	private static final int CACHE_SIZE_DIVIDE = 6;// 最大メモリの1/6をキャッシュに使用

	/**
	 * Velocity in screen pixels below which fling motion is zeroed, and the distance within which
	 * centering snaps exactly; repeated multiplication by AXY_MU would otherwise never reach zero.
	 */
	public static final float NEARLY_0 = 3; // 慣性で通常の0では0にならないため

	public static float MAX_SCALE = 1f;
	public static float MIN_SCALE = 1f;

	/**
	 * Drag thresholds in dip, turned into pixels by checkPlayAdjustment: a move must exceed 12 dip
	 * from the down point to start a drag, and then exceed 1 dip per step to be applied.
	 */
	private static final float PLAY_ADJUSTMENT_DRAGMODE_DIP = 12.0f;
	private static final float PLAY_ADJUSTMENT_MOVE_DIP = 1.0f;

	private static final float PLAY_ADJUSTMENT_SCALE = 0.01f;

	/**
	 * While pinching out below curScale, a missing tile is requested at this fraction of its width
	 * instead of at the live pinch scale.
	 */
	private static final float PINCH_ZOOMING_SAMPLES = 0.5f;

	private static final float SCALE_SMALL_DELTA = 0.05f;// 倍率の差分が5%以内なら同じと見なす

	/**
	 * Number of zoom level indices crossed in one resolution switch by calcChangeInfoFromScale.
	 */
	private static final int SCENE7_CHANGELEVEL = 3;

	/**
	 * AXY_MARGIN is the fraction of the overshoot or off-centre distance removed each frame;
	 * AXY_MU is the per-frame decay of fling velocity (30 px becomes 27 px, then 24.3 px).
	 */
	public static final float AXY_MARGIN = 0.2f;
	public static final float AXY_MU = 0.9f;

	/**
	 * Bundle key for the zoom level delta sent with MSG_CHANGE_LEVEL.
	 */
	public static final String KEY_ZOOM_LEVEL = "zoom_level";

	/**
	 * pinchStartCenter is the screen point held still while zooming, and pinchFixImagePos is the
	 * image coordinate under it; pinchScale is the live gesture factor applied on top of curScale,
	 * and pinchScaleOld accumulates the raw detector factors.
	 */
	private PointF pinchStartCenter = new PointF();
	private PointF pinchFixImagePos = new PointF();
	private float pinchScale = 1.0f;
	private float pinchScaleOld = 1.0f;

	/**
	 * View position at the last drawn frame; checkPosition compares against it to decide whether a
	 * redraw is needed.
	 */
	private float preViewY;
	private float preViewX;



	/**
	 * Image coordinate, in pixels of the current zoom level, shown at the view's top-left corner;
	 * a screen position is (image - view) * scale.
	 */
	protected float viewX;
	protected float viewY;

	/**
	 * Zoom level indices at the two ends of the range; stretchZoom and getNextZoomScale compare
	 * the current level with them.
	 */
	private int minZoom;

	private int maxZoom;

	private Interpolator interpolator_ = new DecelerateInterpolator();

	private DebugLogger logger_ = new DebugLogger(getClass(), "ChirashiView");

	/**
	 * View position at the last prefetch; onTouchEvent prefetches again once the view has moved
	 * more than one tile from it.
	 */
	private int lastPrefetchVX = 0;
	private int lastPrefetchVY = 0;


	/**
	 * One of the MODE_* values; the UI thread, the gesture callbacks, the double-tap animation
	 * thread and the render loop all read and write it.
	 */
	private int touchMode;

	private static final int MODE_NORMAL = 0;
	private static final int MODE_PRE_DRAG = 1;
	private static final int MODE_DRAG = 2;
	private static final int MODE_ZOOM = 3;

	private static final int BACKGROUND_COLOR = Color.argb(255, 237, 237, 237);

	/**
	 * innerPaint fills link rectangles, outerPaint outlines them, and blankPaint draws tiles and
	 * the background-coloured placeholders for tiles not yet loaded.
	 */
	private Paint innerPaint;
	private Paint outerPaint;
	private Paint blankPaint;

	private Paint textPaint;



	/**
	 * device_min_scale fits the whole image inside bounceArea; device_max_scale is the shorter
	 * side of bounceArea divided by 640. stretchZoom eases the scale back toward whichever limit
	 * it has passed.
	 */
	private float device_min_scale = 1.0f;
	private float device_max_scale = 1.0f;

	/**
	 * curScale is the committed scale; mx/my are the drag delta or fling velocity in screen
	 * pixels; while stopCheckPos is true the loop neither clamps nor draws; invalidate requests
	 * one redraw; isCreated becomes true once the surface exists.
	 */
	private float curScale = 1.0f;
	private float mx = 0.0f;
	private float my = 0.0f;
	private long sleepTime;
	private boolean stopCheckPos;
	private boolean invalidate;
	private boolean isCreated;
	/**
	 * Usable display rectangle in view pixels, assigned by resetPosition or resetDeviceMinScale
	 * and used for bounds, centering and zoom steps.
	 */
	private Rect bounceArea = new Rect();

	/**
	 * Link rectangles in screen pixels, rebuilt every frame by updateLinkRectList, which swaps in
	 * a new list rather than editing this one.
	 */
	private ArrayList<Link> linkRectList = new ArrayList<Link>();
	/**
	 * Tile bitmaps keyed by TileInfo and measured in bytes; this stays null until startViewThread
	 * creates it, and getAndStackBmpCache uses it without a null check.
	 */
	private LruCache<TileInfo, Bitmap> bitmapCache = null;

	/**
	 * Volatile so the render thread sees stopViewThread's request to end the loop.
	 */
	private volatile boolean _halt = false;

	/**
	 * Progress from 0 to 1 of the touched link's highlight; each frame adds 0.25, so the fade
	 * takes four frames.
	 */
	private float innerPaintAlpha = 0.0f;
	private static final int INNER_PAINT_ALPHA_MAX = 160;
	private static final int INNER_PAINT_ALPHA_MIN = 80;
	private Link touchedLink_ = null;

	/**
	 * Receives MSG_CHANGE_LEVEL when the image resolution changes; applyChangeZoom needs it to be
	 * non-null whenever a level switch happens.
	 */
	protected Handler activityHandler;

	/**
	 * 大きさ変更用のメッセージ
	 */
	public static final int MSG_CHANGE_LEVEL = 1;



	/**
	 * リンクをクリックしたときの挙動を設定します。
	 */
	public interface ChirashiOnClickListener {

		/**
		 * リンクをクリック時の挙動です。
		 *
		 * @param view
		 * @param url
		 */
		void onClickLink(View view, String url);

		/**
		 * リンク以外をクリック時の挙動です。
		 *
		 * @param chirashiSurfaceView
		 */
		void onClickBlank(View chirashiSurfaceView);
	}

	private ChirashiOnClickListener chirashiOnClickListener;
	private int fps = 60;
	private ChirashiGestureDetectorWrapper gestureDetector_;
	/**
	 * True while a double-tap zoom animation thread is running, so a further double tap is
	 * ignored.
	 */
	private boolean doubleTaped;
	private ChirashiGestureDetectorWrapper.Listener gestureListener_ = new ChirashiGestureDetectorWrapper.Listener() {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent ev) {
			// Taps during a pinch are ignored; otherwise the fix point is moved to the top centre
			// of the view and the blank-tap listener is called if no link lies under the finger.
			if (touchMode != MODE_ZOOM) {
				logger_.log("ChirashiGestureDetectorWrapper#onSingleTapConfirmed");
				retriveFixPoint(getMeasuredWidth()*0.5f, 0);
				doClickBlank(ev);
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent ev) {
			logger_.log("ChirashiGestureDetectorWrapper#onDoubleTap");
			touchedLink_ = null;
			doDoubleTaped(ev);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Scale steps smaller than 0.01 are only accumulated, which limits repositioning and
			// redraws; reculculateViewPosWithScale keeps the focus point's image content under the
			// fingers.
			pinchScaleOld *= detector.getScaleFactor();

			if( Math.abs(pinchScaleOld - pinchScale) > 0.01f){
				pinchScale =  pinchScaleOld;
				reculculateViewPosWithScale();
				invalidate = true;
			}
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			logger_.log("ChirashiGestureDetectorWrapper#onScaleBegin");
			// Switching to MODE_ZOOM stops the render loop's inertia and bounds clamping for the
			// length of the gesture.
			touchMode = MODE_ZOOM;
			pinchScaleOld = pinchScale = 1.0f;
			retriveFixPoint(detector);
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			logger_.log("ChirashiGestureDetectorWrapper#onScaleEnd");
			// タップ判定の時間だけ待ってから通常モードに戻す
			postDelayed(new Runnable() {
				@Override
				public void run() {
					// checkScale folds pinchScale into curScale and may switch to another
					// resolution level before normal clamping resumes.
					touchMode = MODE_NORMAL;
					checkScale();
					invalidate = true;
				}
			}, ViewConfiguration.getTapTimeout());
		}

		@Override
		public boolean onMove(MotionEvent ev) {
			return false;
		}
	};


	/**
	 * Posted on a tap's release with the double-tap timeout as delay, so a following ACTION_DOWN
	 * or a drag can still cancel it with removeCallbacks before the link fires.
	 */
	private Runnable touchLinkRunnable = new Runnable() {
		@Override
		public void run() {
			logger_.log("Chirashi tap");
			if(chirashiOnClickListener != null){
				logger_.log("Chirashi tap onClickLink");
				chirashiOnClickListener.onClickLink(ChirashiSurfaceView.this, touchedLink_.getURL());
			}
		}
	};

	/**
	 * Current tiled image and zoom state; draw renders from a new PaperImage built from it.
	 */
	protected PaperImage paperImage;
	private ChirashiModel useModel_;
	private SurfaceChangedAction surfaceChangedAction_ = null;

	private CanvasBuffer canvasBuffer = new CanvasBuffer();//控えバッファ

	/**
	 * コンストラクタ
	 *
	 * @param context
	 */
	public ChirashiSurfaceView(Context context) {
		// Every constructor calls init, so the surface callback, paints, offscreen buffer and
		// gesture detector exist before first use.
		super(context);

		init();
	}

	public ChirashiSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		configureAttributes(attrs);
	}

	public ChirashiSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		configureAttributes(attrs);
	}

	private void configureAttributes(AttributeSet attrs) {
		TypedArray array = getContext().obtainStyledAttributes(attrs,
				R.styleable.uniqlo_global);

		array.recycle();
	}

	/**
	 * リンク情報として表示データを紐づけられるようにする。
	 * @param cm
	 */
	public void setUseModel(ChirashiModel cm) {
		// The model supplies the link rectangles that updateLinkRectList converts to screen space
		// on each frame.
		useModel_ = cm;

	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	public int getMinZoom() {
		return minZoom;
	}

	public void setMinZoom(int minZoom) {
		this.minZoom = minZoom;
	}

	public synchronized void init() {
		logger_.log("init");

		viewX = viewY = 0;
		preViewY = preViewX = 0;
		// Registering the callback lets surfaceCreated set isCreated and surfaceDestroyed stop the
		// render thread.
		getHolder().addCallback(this);
		getHolder().setFormat(PixelFormat.RGBX_8888);

		innerPaint = new Paint();
		innerPaint.setARGB(INNER_PAINT_ALPHA_MIN, 200, 0, 0);
		outerPaint = new Paint();
		outerPaint.setColor(Color.RED);
		outerPaint.setStyle(Paint.Style.STROKE);

		blankPaint = new Paint();
		blankPaint.setColor(BACKGROUND_COLOR);
		blankPaint.setAntiAlias(false);
		blankPaint.setFilterBitmap(true);

		textPaint = new Paint();
		textPaint.setColor(Color.BLUE);
		textPaint.setTextSize(18f);

		// Allocates the square offscreen bitmap that tiles are collected into.
		canvasBuffer.init();
		gestureDetector_ = new ChirashiGestureDetectorWrapper(getContext(), gestureListener_);
	}

	public Handler getActivityHandler() {
		return activityHandler;
	}

	public void setActivityHandler(Handler activityHandler) {
		this.activityHandler = activityHandler;
	}

	@Override
	public void run() {
		logger_.log("run() begin");
		// Runs until stopViewThread sets _halt or the thread is interrupted outside sleep.
		while (!_halt && !Thread.interrupted()) {
			try {

				long startTime = System.nanoTime();
				if (isCreated) {
					// Inertia applies only in MODE_NORMAL: screen velocity is divided by curScale
					// to get image pixels, so mx = 30 at curScale 2 moves the view 15 image
					// pixels.
					if (touchMode == MODE_NORMAL) {

						viewX -= mx / curScale;
						viewY -= my / curScale;

						mx *= AXY_MU;
						my *= AXY_MU;

						if (Math.abs(mx) < NEARLY_0 && Math.abs(my) < NEARLY_0) {
							mx = my = 0;
						}
					}

					// Order matters: position is clamped after inertia, the scale is eased, link
					// rectangles are then built from the final position and scale, and only after
					// that is the frame drawn.
					checkPosition();

					stretchZoom();

					updateLinkRectList();

					if (!stopCheckPos) {
						// A frame is drawn only when something changed; nullBitmapCount stays
						// above zero while tiles are still loading or a link highlight is still
						// fading, so the loop keeps repainting.
						if (invalidate || nullBitmapCount > 0 || mx != 0
								|| my != 0) {
							draw();
							invalidate = false;
						}
					}
				}

				long sleepTime = getSleepTime(startTime);
				Thread.sleep(sleepTime);

			} catch (InterruptedException e) {
				Log.d("ChirashiSurfaceView", e.getMessage(), e);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		logger_.log("run() finish");
	}

	/**
	 * Measures this frame's work in nanoseconds and returns the milliseconds left of a 60 fps
	 * budget (16,666,666 ns), or 0 if the budget is spent. With t = 5 ms it returns (16,666,666 -
	 * 5,000,000) / 1,000,000 = 11. The fps bucket is set as a side effect.
	 */
	private long getSleepTime(long startTime) {
		long t = System.nanoTime() - startTime;
		if (t < 1000000 * 1000 / 60) {
			fps = 60;
		} else if (t < 1000000 * 1000 / 30) {
			fps = 30;
		} else if (t < 1000000 * 1000 / 20) {
			fps = 20;
		} else {
			fps = 10;
		}
		return Math.max((1000000 * 1000 / 60 - t) / 1000000, 0);
	}

	/**
	 * At the largest level above device_max_scale, or the smallest level below device_min_scale,
	 * the scale is pulled back toward the limit each frame unless a pinch is in progress.
	 */
	private void stretchZoom() {
		if(paperImage!=null){
			if(touchMode != MODE_ZOOM){
				int zoom = paperImage.getZoom();
				if(zoom == getMaxZoom() && curScale > device_max_scale){
					float ratio = curScale / device_max_scale;
					if(ratio > 1){
						sqrtCurScale(ratio, device_max_scale);
					}
				}else if(zoom == getMinZoom()){
					float ratio = curScale / device_min_scale;
					if(ratio < 1){
						sqrtCurScale(ratio, device_min_scale);
					}
				}
			}
		}
	}

	/**
	 * Takes the square root of the ratio each frame, halving the overshoot in log terms: curScale
	 * 4 against a limit of 1 goes to 2, then about 1.41, and snaps to the limit once the ratio is
	 * within 5%.
	 */
	private void sqrtCurScale(float ratio, float device_scale) {
		if(Math.abs(ratio-1) < SCALE_SMALL_DELTA){
			curScale = device_scale;
		}else{
			curScale = ((float)Math.sqrt(ratio)) * device_scale;
		}
		reculculateViewPosWithScale();
		invalidate = true;
	}

	/**
	 * True when the view has moved more than one tile edge (split_img) from the given point on
	 * either axis.
	 */
	private boolean isMoveWidely(int px, int py) {
		if (paperImage != null && paperImage.getImageInfo() != null) {
			int split_img = paperImage.getImageInfo().get_split_img();
			return ((Math.abs(px - viewX) > split_img) || (Math.abs(py - viewY) > split_img));
		}
		return false;
	}


	/**
	 * Destroys the previous image, empties the tile cache and marks the offscreen buffer stale so
	 * no old tiles show, then builds and prepares the new image and re-enables clamping and
	 * drawing.
	 */
	public void setImageInfo(long imageid,
			ChirashiModel.ImagePolicy imagePolicy,
							 boolean is_front,
							 List<ChirashiModel.Item.ZoomData> zoomData, int zoom, String chirashi_base_url,ChirashiModel.ChirashiType storeType) {
		if(paperImage!=null){
			paperImage.destroyAll();
		}
		if (bitmapCache != null) {
			bitmapCache.evictAll();
		}
		if(canvasBuffer!=null){
			canvasBuffer.requestUpdate();
		}

		paperImage = new PaperImage(imagePolicy, this, imageid, zoomData,
				is_front, zoom, chirashi_base_url,storeType);
		paperImage.prepare();

		stopCheckPos = false;
		invalidate = true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only on API 18: arms a latch that the next clearCanvas or draw waits on for up to 425 ms
		// before dropping it.
		if(Build.VERSION.SDK_INT == 18){
			synchronized(this){
				android4_3WorkaroundLock_ = new CountDownLatch(1);
			}
		}
	}


	// Android 4.3 (API 18) で構成変更後の描画を待ち合わせるためのロック
	private volatile CountDownLatch android4_3WorkaroundLock_ = null;

	/**
	 * Empties the tile cache and marks the buffer stale, so the following frame fetches and draws
	 * every tile again, then fills the surface with the background colour.
	 */
	private void doClearCanvas() {
		if (bitmapCache != null) {
			bitmapCache.evictAll();
		}
		if(canvasBuffer!=null){
			canvasBuffer.requestUpdate();
		}

		Canvas canvas = null;
		try {
			canvas = getHolder().lockCanvas();  // ロック
			canvas.drawColor(BACKGROUND_COLOR);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}

	public void clearCanvas() {
		logger_.log("clearCanvas()");

		// On API 18 this runs under the same lock as draw, so the latch wait and clearing never
		// overlap a frame.
		if(Build.VERSION.SDK_INT == 18){
			synchronized(this){
				if(android4_3WorkaroundLock_!=null) {
					try {
						android4_3WorkaroundLock_.await(425, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
						// 待機の中断は無視する
					} finally {
						android4_3WorkaroundLock_ = null;
					}
				}
				doClearCanvas();
			}
		}else{
			doClearCanvas();
		}
	}

	/**
	 * Called from the render loop; with no image it clears the surface, otherwise it draws only
	 * when the holder's surface is valid.
	 */
	public void draw() {

		if (paperImage == null) {
			clearCanvas();
		} else {
			if(getHolder()!=null && (getHolder().getSurface() !=null && getHolder().getSurface().isValid())){
				// The frame works on this separate instance even if setImageInfo assigns a new
				// paperImage meanwhile.
				PaperImage paperImageCopy = new PaperImage(paperImage);
				if(Build.VERSION.SDK_INT == 18){
					synchronized(this){
						if(android4_3WorkaroundLock_!=null) {
							try {
								android4_3WorkaroundLock_.await(425, TimeUnit.MILLISECONDS);
							} catch (InterruptedException e) {
								// 待機の中断は無視する
							} finally {
								android4_3WorkaroundLock_ = null;
							}
						}
						doDraw(paperImageCopy);
					}
				}else{
					doDraw(paperImageCopy);
				}
			}
		}

	}

	/**
	 * Until this is set true, doDraw only paints the background colour.
	 */
	private boolean drawReady;
	/**
	 * Reused for every tile so that drawing does not allocate.
	 */
	Rect srcRect = new Rect();
	Rect destRect = new Rect();
	private int debugDrawCounter = 0;
	/**
	 * Tiles that had no bitmap this frame, plus one while the link highlight is still fading; any
	 * non-zero value makes the loop draw again and keeps the buffer from being marked complete.
	 */
	private int nullBitmapCount = 0;
	/**
	 * Maps view coordinates to a tile grid. With tileSize 256, viewX 600 and scale 0.5, startTX =
	 * 2 and dx = (600 % 256) * 0.5 = 44, so tile 2 is drawn at x = -44 and tile 3 at 84, 128
	 * pixels later.
	 */
	private void doDraw(PaperImage pImage) {
		Canvas canvas = null;

		try {
			canvas = getHolder().lockCanvas();  // ロック
			if(canvas==null){
				return;
			}
			canvas.drawColor(BACKGROUND_COLOR);// Bitmapが無いところの背景になる.

			if (drawReady == false) {
				return;
			}

			nullBitmapCount = 0;
			preViewX = viewX;
			preViewY = viewY;
			float scale = getScale(curScale, pinchScale);
			ChirashiModel.Item.ZoomData info2 = pImage.getImageInfo();

			int tileSize = info2.get_split_img();
			// A tile size of zero would make the modulo and divisions below fail, so the loop is
			// halted.
			if(tileSize==0){
				Log.e(ChirashiSurfaceView.this.getClass().getSimpleName(),"tileSize=0; possibly bug or data is broken?");
				_halt=true;
				return;
			}
			float tileScaleTratio = scale;
			int tileScaledSize = (int)(tileSize * tileScaleTratio);

			int dx = (int) ((viewX % tileSize) * tileScaleTratio);
			int dy = (int) ((viewY % tileSize) * tileScaleTratio);

			int maxTX = (int) Math.ceil(1.0d * info2.get_width() / tileSize);
			int maxTY = (int) Math.ceil(1.0d * info2.get_height() / tileSize);

			int startTX = (int) (viewX / tileSize);
			int startTY = (int) (viewY / tileSize);

			int startDX = -dx;
			int startDY = -dy;

			// A negative view position means the image starts inside the screen. With viewX =
			// -300, tileSize 256 and scale 1, startTX = -1 and dx = -44, so startDX = 44 + 256 =
			// 300 and drawing starts at tile 0, which lands 300 pixels in.
			if (startTX < 0) {
				startDX += tileScaledSize * startTX * -1;
				startTX = 0;
			}

			if (startTY < 0) {
				startDY += tileScaledSize * startTY * -1;
				startTY = 0;
			}

			int sWidth = getMeasuredWidth();
			int sHeight = getMeasuredHeight();

			debugDrawCounter = 0;

			// Runs before the tile loop so drawTileImage can ask the buffer which tiles it already
			// holds for this frame's area.
			canvasBuffer.updateArea(startTX, startTY, maxTX, maxTY, startDX, startDY, tileScaledSize, pImage.getZoom(), pImage.isSide());

			int startX = startTX;
			int endX = maxTX;
			int startDrawX = startDX;

			// Walks columns and rows until the image's tile count or the screen edge is reached.
			for (int xx = startX, drawX = startDrawX; xx < endX
					&& drawX < sWidth; xx++, drawX += tileScaledSize) {
				int starY = startTY;
				int endY = maxTY;
				int startDrawY = startDY;

				for (int yy = starY, drawY = startDrawY; yy < endY
						&& drawY < sHeight; yy++, drawY += tileScaledSize) {
					drawTileImage(canvas, pImage, drawX, drawY, xx, yy,
							scale);
				}
			}
			// Blits the buffered tiles after the loop, which skipped them; passing true only when
			// every tile loaded records the area as complete so later frames reuse it.
			canvasBuffer.drawCanvas(canvas, startTX, startTY, startDX, startDY, nullBitmapCount==0);

			for (Link rt : linkRectList) {
				// The touched link's alpha follows a decelerate curve from 80 to 160: at progress
				// 0.5 the curve gives 0.75, so alpha = 0.75 * 80 + 80 = 140.
				if (rt.equals(touchedLink_)) {
					int nextAlpha = (int) (interpolator_
							.getInterpolation(innerPaintAlpha) * (INNER_PAINT_ALPHA_MAX - INNER_PAINT_ALPHA_MIN))
							+ INNER_PAINT_ALPHA_MIN;
					innerPaint.setAlpha(nextAlpha);

					innerPaintAlpha = Math.min(innerPaintAlpha + 0.25f, 1);
					if (innerPaint.getAlpha() != INNER_PAINT_ALPHA_MAX) {
						nullBitmapCount++;
					}
				} else {
					innerPaint.setAlpha(INNER_PAINT_ALPHA_MIN);
				}

				canvas.drawRect(rt.getLeft(), rt.getTop(), rt.getRight(),
						rt.getBottom(), innerPaint);
				canvas.drawRect(rt.getLeft(), rt.getTop(), rt.getRight(),
						rt.getBottom(), outerPaint);
			}

			drawDebugArea(canvas, info2, startDX, startDY, scale);
		} catch (Exception e) {
			logger_.log("doDraw()", e.toString());
		} finally {
			if (canvas != null) {
				getHolder().unlockCanvasAndPost(canvas);  // アンロックしてSurfaceに描画を転送
			}
		}
	}

	/**
	 * Soft reference, so the loading icon can be reclaimed under memory pressure and is decoded
	 * again on the next use.
	 */
	private SoftReference<Bitmap> iconBitmap_ = null;
	private Bitmap getIconBitmap(){
		if(iconBitmap_ != null){
			Bitmap bitmap = iconBitmap_.get();
			if(bitmap!=null){
				return bitmap;
			}
		}
		Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.reload);
		iconBitmap_ = new SoftReference<Bitmap>(bitmap);
		return bitmap;
	}

	/**
	 * Skips tiles the offscreen buffer already holds. Otherwise it draws the cached or newly
	 * decoded bitmap into the buffer or straight onto the canvas, or paints a placeholder with a
	 * spinning icon and counts the tile as missing.
	 */
	private void drawTileImage(Canvas canvas, PaperImage pImage, int x, int y,
			int tx, int ty, float scale) {
		TileInfo ti = pImage.getTile(tx, ty);
		if(ti!=null){
			if(canvasBuffer.hasDrawBuffer(ti)){
				return;
			}

			Bitmap bmp = getAndStackBmpCache(pImage, ti, scale);

			if (bmp != null) {
				srcRect.left = 0;
				srcRect.top = 0;
				srcRect.right = bmp.getWidth();
				srcRect.bottom = bmp.getHeight();
				destRect.left = x;
				destRect.top = y;
				// The destination uses the tile's own width and height, so a narrower edge tile is
				// scaled rather than stretched to the full split size.
				destRect.right = (int) (ti.tileWidth * scale) + x;
				destRect.bottom = (int) (ti.tileHeight * scale) + y;

				
				// drawBuffer returns false for tiles outside the buffered area, and only those are
				// drawn straight to the screen.
				if(!canvasBuffer.drawBuffer(bmp, ti, srcRect, destRect,blankPaint)){
					canvas.drawBitmap(bmp, srcRect, destRect, blankPaint);
					debugDrawCounter++;
				}
			} else {
				ChirashiModel.Item.ZoomData info = pImage.getImageInfo();
				int size = (int) (info.get_split_img() * scale);
				canvas.drawRect(x, y, x + size, y + size, blankPaint);

				if (tx >= 0 && ty >= 0 && touchMode != MODE_ZOOM) {
					// 読み込み中のアイコンを回転させて表示
					Bitmap icon = getIconBitmap();
					Matrix imageMatrix = new Matrix();
					// Angle advances one degree per 5 ms, one turn every 1.8 s; the icon is
					// rotated about its centre and then shifted by half the tile size.
					imageMatrix.preRotate(System.currentTimeMillis()/5%360, icon.getWidth()/2, icon.getHeight()/2);
					imageMatrix.postTranslate(size/2+x, size/2+y);
					canvas.drawBitmap(icon, imageMatrix, blankPaint);
				}
				nullBitmapCount++;

			}
		}
		}


	/**
	 * On a cache miss it sets the width to decode at, except at the minimum zoom level, then
	 * caches a non-null result. A 256-pixel tile at scale 0.8 asks for 204; while pinching out to
	 * 0.7 below curScale it asks for 128.
	 */
	private Bitmap getAndStackBmpCache(PaperImage pImage, TileInfo ti, float scale) {
		Bitmap bmp = null;
		if(pImage!=null && ti != null){
			bmp = bitmapCache.get(ti);
			if (bmp == null) {
				if(pImage.getZoom()!= minZoom){
					if(touchMode == MODE_ZOOM && scale < curScale && scale > PINCH_ZOOMING_SAMPLES){
						ti.imageDesc_.setExpectedWidthIn640px((int) (ti.tileWidth * PINCH_ZOOMING_SAMPLES));
					}else{
						ti.imageDesc_.setExpectedWidthIn640px((int) (ti.tileWidth * scale));
					}
				}
				bmp = ti.imageDesc_.getBitmap();
				if(bmp!=null){
					bitmapCache.put(ti, bmp);
				}
			}
		}
		return bmp;
	}

	private static final boolean DEBUG_MODE = false;

	private void drawDebugArea(Canvas canvas, ChirashiModel.Item.ZoomData info2, int startDX, int startDY, float scale){
	}



	public void prefetchImages() {
		prefetchImages(1);
	}

	/**
	 * Requests the tiles covering the view, then a ring prefetchTileSize tiles wide around them,
	 * limited to the image's tile range. With width 1080, tiles of 256 and scale 1.5, 1080 / 384
	 * truncates to 2, plus 1 gives 3 columns.
	 */
	public void prefetchImages(int prefetchTileSize) {

		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();

		if (info == null || info.get_split_img() <= 0) {
			return;
		}

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		float scale = getScale(curScale, pinchScale);

		// 現在の表示領域内の開始タイルX,Y
		int startTX = (int) (viewX / info.get_split_img());
		int startTY = (int) (viewY / info.get_split_img());

		// 画像全体のタイル数 MAX X,Y index
		int maxTX = (int) Math.ceil(1.0d * info.get_width()
				/ info.get_split_img());
		int maxTY = (int) Math.ceil(1.0d * info.get_height()
				/ info.get_split_img());

		// 実際に表示するタイル数
		int tileXNum = (int) (width / (info.get_split_img() * scale)) +1; // 小数点以下切捨てなので1つずらさないと一番端っこが出ない
		int tileYNum = (int) (height / (info.get_split_img() * scale)) +1; // 小数点以下切捨てなので1つずらさないと一番端っこが出ない

		for(int i=startTX;i<startTX+tileXNum;i++){
			for(int j=startTY;j<startTY+tileYNum;j++){
				paperImage.getTile(i,j);

			}
		}


		for (int i = startTX - prefetchTileSize; i < startTX + tileXNum
				+ prefetchTileSize; i++) {
			for (int j = startTY - prefetchTileSize; j < startTY + tileYNum
					+ prefetchTileSize; j++) {
				if (i >= 0 && i < maxTX && j >= 0 && j < maxTY) {
					if (i >= startTX && i < startTX + tileXNum
							&& j >= startTY && j < startTY + tileYNum) {
						// 描画に使う物は上で処理済み
					} else {
						// スタック
						paperImage.getTile(i, j);
					}
				}
			}
		}

	}

	/**
	 * リンクをクリックしたときの挙動を取得します。
	 *
	 * @return
	 */
	public ChirashiOnClickListener getChirashiOnClickListener() {
		return chirashiOnClickListener;
	}

	/**
	 * リンクをクリックしたときの挙動を設定します。
	 *
	 * @param chirashiOnClickListener
	 */
	public void setChirashiOnClickListener(ChirashiOnClickListener chirashiOnClickListener) {
		this.chirashiOnClickListener = chirashiOnClickListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (paperImage == null) {

		} else {

			try{
				// The gesture detector runs first so a pinch can switch to MODE_ZOOM; doClickLink
				// then runs before the switch below, so on release it still sees MODE_PRE_DRAG for
				// a tap.
				gestureDetector_.onTouchEvent(event);
			}catch(Exception e){
				e.printStackTrace();
			}
				doClickLink(event);

				int tactionMask = event.getAction() & MotionEvent.ACTION_MASK;

				switch (tactionMask) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN: {
					// Only a single finger landing in normal mode starts a possible drag; zeroing
					// mx/my stops any fling in progress.
					if (touchMode == MODE_NORMAL && event.getPointerCount() == 1) {
						downX = event.getX();
						downY = event.getY();

						touchMode = MODE_PRE_DRAG;
						my = mx = 0.0f;
					}
				}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP: {
					// A release before the drag threshold is a tap and drops the velocity; a
					// release while dragging keeps mx/my, which the render loop then continues as
					// a fling.
					if (touchMode == MODE_PRE_DRAG) {
						my = mx = 0.0f;
						touchMode = MODE_NORMAL;
					} else if (touchMode == MODE_DRAG) {
						touchMode = MODE_NORMAL;
					}

				}
					break;
				case MotionEvent.ACTION_MOVE: {
					if (touchMode == MODE_PRE_DRAG) {
						// Before dragging, mx/my hold the total offset from the down point,
						// checked against the 12 dip threshold.
						mx = event.getX() - downX;
						my = event.getY() - downY;

						if (checkPlayAdjustment(mx, my, PLAY_ADJUSTMENT_DRAGMODE_DIP)) {
							touchMode = MODE_DRAG;
						}
					} else if (touchMode == MODE_DRAG) {
						// While dragging, mx/my hold the offset since the last applied step; the
						// down point is reset after each step so offsets do not add up.
						mx = event.getX() - downX;
						my = event.getY() - downY;

						if (checkPlayAdjustment(mx, my, PLAY_ADJUSTMENT_MOVE_DIP)) {
							downX = event.getX();
							downY = event.getY();

							setDragMove();
						}
					}
					checkPosition();
				}
					break;
				}
				// 大きく移動している場合にはPreFetching
				if (isMoveWidely(lastPrefetchVX, lastPrefetchVY)) {
					lastPrefetchVX = (int) viewX;
					lastPrefetchVY = (int) viewY;
					prefetchImages();
				}
		}

		return true;
	}

	/**
	 * Moves the view by the drag delta in image pixels. Past the edges plus any slack it moves
	 * only 30% of the delta and drops the velocity, which gives a rubber-band feel. On an axis
	 * where the whole image fits, the view does not move. A 20 pixel drag at scale 2 moves 10
	 * image pixels, or 3 past an edge.
	 */
	private void setDragMove() {
		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
		float scale = getScale(curScale, pinchScale);
		int widthScaled = (int) (bounceArea.width() / scale);
		int heightScaled = (int) (bounceArea.height() / scale);
		int surplusWidth = Math.max(widthScaled - info.get_width(), 0);
		int surplusHeight = Math.max(heightScaled - info.get_height(), 0);

		if (widthScaled >= info.get_width()) {
			mx = 0;
		} else {
			if(viewX < -surplusWidth || viewX > info.get_width() - widthScaled + surplusWidth){
				viewX -= mx / scale*0.3f;
				mx = 0;
			}else{
				viewX -= mx / scale;
			}
		}

		if (heightScaled >= info.get_height()) {
			my = 0;
		} else {
			if(viewY < -surplusHeight || viewY > info.get_height() - heightScaled + surplusHeight){
				viewY -= my / scale*0.3f;
				my = 0;
			}else{
				viewY -= my / scale;
			}
		}
	}

	/**
	 * Converts every model link for the current side and chirashi type into screen space and keeps
	 * only those at least partly visible.
	 */
	private void updateLinkRectList() {
		linkRectList.clear();
		if (useModel_ != null && paperImage != null) {
			ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();

			List<Link> orgList = new ArrayList<Link>(
					useModel_.getLinks(info.get_is_front(),paperImage.getChirashiType()));
			List<Link> newList = new ArrayList<Link>();

			for (Link rt : orgList) {
				Link newRect = createNewDrawLinkRect(rt, info.get_zoom());
				if (newRect != null) {
					newList.add(newRect);
				}
			}
			// Assigns a new list instead of editing the old one, so containsLinkRectList's copy is
			// taken from a complete list.
			synchronized (linkRectList) {
				linkRectList = (ArrayList<Link>) newList;
			}

		}
	}

	/**
	 * Copies the list under its lock and returns the first link that contains the point, or null.
	 */
	private Link containsLinkRectList(float x, float y) {
		if (linkRectList != null) {
			List<Link> list ;
			synchronized (linkRectList) {
				list = new ArrayList<Link>(linkRectList);
			}
			for (Link r : list) {
				if (r != null && r.contains(x, y)) {
					return r;
				}
			}
		}
		return null;
	}

	/**
	 * Model coordinates are multiplied by 4 for zoom levels 1 and 2 and by 2 for level 3, and
	 * right and bottom are added to left and top as sizes. With left 10, width 20, zoom 3, viewX 0
	 * and scale 1.5 the link spans 30 to 90. Returns null when it is entirely off screen.
	 */
	private Link createNewDrawLinkRect(Link rt, int zoom) {
		float left = rt.getLeft();
		float top = rt.getTop();
		float right = rt.getRight();
		float bottom = rt.getBottom();

		float scale = getScale(curScale, pinchScale);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// 座標をスケール倍に
		switch (zoom) {
		case 1:
		case 2:
			left *= 4;
			top *= 4;
			right *= 4;
			bottom *= 4;
			break;
		case 3:
			left *= 2;
			top *= 2;
			right *= 2;
			bottom *= 2;
			break;
		default:
			break;
		}
		// 　表示範囲と合致する物のみを有効化
		float leftDraw = (left - viewX) * scale;
		float topDraw = (top - viewY) * scale;
		float rightDraw = ((left + right) - viewX) * scale;
		float bottomDraw = ((top + bottom) - viewY) * scale;

		if (rightDraw < 0 || width < leftDraw || bottomDraw < 0 || height < topDraw) {
			return null;
		} else {
			return new Link(leftDraw, topDraw, rightDraw, bottomDraw,
					rt.getURL());
		}
	}

	/**
	 * A single-finger down in normal mode records the link under it and restarts the highlight. A
	 * release that never became a drag schedules the click, and turning into a drag cancels it.
	 */
	private void doClickLink(MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN: {
			if (touchMode == MODE_NORMAL && event.getPointerCount() == 1) {
				removeCallbacks(touchLinkRunnable);
				touchedLink_ = containsLinkRectList(event.getX(), event.getY());
				innerPaintAlpha = 0f;
				invalidate = true;
			}
		}
		break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP: {
			if (touchMode == MODE_PRE_DRAG) {
				if (touchedLink_ != null) {
					postDelayed(touchLinkRunnable, ViewConfiguration.getDoubleTapTimeout());
					invalidate = true;
				}
			}
		}
		break;
		case MotionEvent.ACTION_MOVE: {
			if (touchMode == MODE_DRAG) {
				// ドラッグ中はリンクのタップを取り消す
				removeCallbacks(touchLinkRunnable);
				touchedLink_ = null;
				invalidate = true;
			}
		}
		break;
		}
	}
	private float downX;
	private float downY;

	/**
	 * Reports a blank tap only when no link lies under the tap point.
	 */
	private void doClickBlank(MotionEvent event) {
		if(linkRectList!=null && chirashiOnClickListener!=null){
			Link touchLink = containsLinkRectList(event.getX(), event.getY());

			if(touchLink==null){
				chirashiOnClickListener.onClickBlank(ChirashiSurfaceView.this);
			}
		}
	}


	/**
	 * Animates on a new thread in 10 steps of 32 ms toward the next zoom step, easing with the
	 * decelerate curve, whose last step reaches 0.99 before the exact target is set. It stops
	 * early if touchMode leaves MODE_ZOOM, and then checkScale may switch the resolution level.
	 */
	private void doDoubleTaped(MotionEvent ev) {
		if(doubleTaped){
			return;
		}
		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
		if (info != null) {
			doubleTaped = true;
			pinchScale = 1.0f;

			final float nextScale = getNextZoomScale(false) ;
			int width =(int) (getMeasuredWidth()/curScale);
			int height = (int) (getMeasuredHeight()/curScale);

			// 画像が画面より小さい方向は画面の中心を、それ以外はタップ位置を拡大の中心にする
			float x = ev.getX();
			float y = ev.getY();
			// On an axis where the image is smaller than the view, the zoom is centred on the
			// view's middle instead of on the tap.
			if(width > info.get_width()){
				x = getMeasuredWidth() * 0.5f;
			}
			if(height > info.get_height()){
				y = getMeasuredHeight() * 0.5f;
			}

			retriveFixPoint(x, y);

			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						touchMode = MODE_ZOOM;
						float startScale = curScale;
						float deltaScale = nextScale - startScale;
						for (int i = 0; i < 10; i++) {
							if (touchMode != MODE_ZOOM) {
								return;
							}
							curScale = deltaScale * interpolator_.getInterpolation(i * 0.1f)
									+ startScale;
							reculculateViewPosWithScale();
							invalidate = true;

							Thread.sleep(32);
						}
						curScale = nextScale;
						reculculateViewPosWithScale();
						checkScale();
						touchMode = MODE_NORMAL;
						invalidate = true;
					} catch (InterruptedException e) {
						logger_.log("daoubleTap Thread Cancel");
					}finally{
						doubleTaped = false;
						logger_.log("daoubleTap Thread finish");
					}
				}
			}).start();
		}
	}

	private float getGlobalScale() {
		return getZoomLevelScale(getMaxZoom()); // 一番大きい画像からの最大スケールとなる
	}

	/**
	 * Expresses the current scale relative to another level's image: if that level is 4000 wide
	 * and the current one 1000, a scale of 2 becomes 0.5.
	 */
	private float getZoomLevelScale(int zoomLevel){
		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
		ChirashiModel.Item.ZoomData infoMax = paperImage.getImageInfo(zoomLevel);

		float zoomFixScale = (float) infoMax.get_width() / info.get_width();
		float globalScale = getScale(curScale, pinchScale) / zoomFixScale;// 一番大きい画像からの最大スケールとなる
		return globalScale;
	}

	/**
	 * Inverse of getZoomLevelScale: multiplies by the same width ratio.
	 */
	private float getReverseZoomLevelScale(int zoomLevel,float scale){
		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
		ChirashiModel.Item.ZoomData infoMax = paperImage.getImageInfo(zoomLevel);

		float zoomFixScale = (float) infoMax.get_width() / info.get_width();
		float globalScale = scale * zoomFixScale;
		return globalScale;
	}

	/**
	 * Works in the largest image's scale and picks the next step in order: fit on one axis,
	 * halfway, fit on the other axis, halfway to 1, 1:1, then device_max_scale. Halfway steps are
	 * used only when more than 0.15 away. A result other than device_max_scale is converted back
	 * to the current level.
	 */
	private float getNextZoomScale(boolean minimumLock) {
		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
		ChirashiModel.Item.ZoomData infoMax = paperImage.getImageInfo(getMaxZoom());

		float zoomFixScale = (float) infoMax.get_width() / info.get_width();
		float globalScale = getScale(curScale, pinchScale) / zoomFixScale;// 一番大きい画像からの最大スケールとなる
		float zoomScale;
		if (globalScale >= device_max_scale) {
			zoomScale = device_max_scale;
		} else {
			float zoomScaleWidth;
			float zoomScaleHeight;

			// For a 1920×1080 area and a 4000×3000 image this gives 0.48 and 0.36; their midpoint
			// 0.42 is within 0.15 of 0.36 and is skipped.
			if(bounceArea.width()>bounceArea.height()){//画面が横長
				zoomScaleWidth = (float)bounceArea.width() / infoMax.get_width();
				zoomScaleHeight = (float)bounceArea.height() / infoMax.get_height();
			}else{//画面が縦長
				zoomScaleWidth = (float)bounceArea.height() / infoMax.get_height();
				zoomScaleHeight = (float)bounceArea.width() / infoMax.get_width();
			}

			float zoomScaleMin = zoomScaleHeight;
			float zoomScaleMaxValue = zoomScaleWidth;
			float zoomScaleHalfMin = (zoomScaleMaxValue - zoomScaleMin) * 0.5f + zoomScaleMin;
			float zoomScaleHalfMax = (1f - zoomScaleMaxValue) * 0.5f + zoomScaleMaxValue;

			float SMALLEST_SCALE = 0.03f;
			// The small addition makes a scale sitting just below a step count as that step, so
			// the next one is chosen.
			globalScale += SMALLEST_SCALE;

			if(minimumLock && globalScale >=1f){//最も小さいズームスケールに固定モードでズームレベルの選別をしない
				zoomScale = zoomFixScale * zoomScaleMin;
			}else{
				
				float LIMIT_LENGTH_MIDDLE = 0.15f;
				if(zoomScaleHalfMin - zoomScaleMin >LIMIT_LENGTH_MIDDLE &&
						globalScale < zoomScaleHalfMin){
					zoomScale = zoomFixScale * zoomScaleHalfMin;
				}else{
					if (globalScale < zoomScaleMaxValue) {
						zoomScale = zoomFixScale * zoomScaleMaxValue;
					} else {
						if (zoomScaleHalfMax - zoomScaleMaxValue > LIMIT_LENGTH_MIDDLE &&
								globalScale < zoomScaleHalfMax) {
							zoomScale = zoomFixScale * zoomScaleHalfMax;
						} else {
							if (device_max_scale - zoomFixScale > LIMIT_LENGTH_MIDDLE && globalScale < zoomFixScale) {
								zoomScale = zoomFixScale;
							} else {
								zoomScale = device_max_scale;
							}
						}
					}
				}
			}
		}
		return zoomScale;
	}

	/**
	 * Does nothing while stopCheckPos is set. In normal mode an overshoot shrinks by 20% a frame,
	 * so viewX -100 against a minimum of 0 goes -80, -64 and so on. On an axis where the image is
	 * smaller than the area, the view eases toward the centred position and snaps within 3 pixels.
	 * Either correction drops that axis's velocity.
	 */
	private void checkPosition() {
		if (paperImage == null || stopCheckPos) {
			return;
		}

		ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();

		if (info == null) {
			return;
		}

		float scale = getScale(curScale, pinchScale);
		int spaceWidth = (int) (bounceArea.left / scale);
		int spaceHeight = (int) (bounceArea.top / scale);

		int widthScaled = (int) (bounceArea.width() / scale);
		int heightScaled = (int) (bounceArea.height() / scale);

		if (touchMode == MODE_NORMAL) {
			if (widthScaled < info.get_width()) {
				int maxX = info.get_width() - widthScaled - spaceWidth;
				int minX = -(spaceWidth);
				if (viewX < minX) {
					viewX += (minX - viewX) * AXY_MARGIN;
					mx = 0;
				} else if (viewX > maxX) {
					viewX += (maxX - viewX) * AXY_MARGIN;
					mx = 0;
				}
			}

			if (heightScaled < info.get_height()) {
				int maxY = info.get_height() - heightScaled - spaceHeight;
				int minY = -(spaceHeight);
				if (viewY < minY) {
					viewY += (minY - viewY) * AXY_MARGIN;
					my = 0;
				} else if (viewY > maxY) {
					viewY += (maxY - viewY) * AXY_MARGIN;
					my = 0;
				}
			}
		}
		if (touchMode == MODE_NORMAL || touchMode == MODE_DRAG ||touchMode == MODE_PRE_DRAG) {
			// 画面より小さい方向は中央に寄せる
			if (widthScaled >= info.get_width()) {
				int centerWidth = ((info.get_width() - widthScaled) / 2)
						+ spaceWidth;
				viewX -= (viewX - centerWidth) * AXY_MARGIN;
				if (Math.abs(viewX - centerWidth) < NEARLY_0) {
					viewX = centerWidth;
				}
				mx = 0;
			}
			if (heightScaled >= info.get_height()) {
				int centerHeight = ((info.get_height() - heightScaled) / 2)
						- spaceHeight;
				viewY -= (viewY - centerHeight) * AXY_MARGIN;
				if (Math.abs(viewY - centerHeight) < NEARLY_0) {
					viewY = centerHeight;
				}
				my = 0;
			}

		}

		// Any movement since the last drawn frame requests a redraw.
		if ((Math.abs(viewX - preViewX) + Math.abs(viewY - preViewY)) > 0) {
			invalidate = true;
		}
	}

	/**
	 * Commits the pinch scale, switching resolution level if needed, then empties the tile cache
	 * and buffer because tiles must be decoded again at the new scale.
	 */
	private void checkScale() {
		ChangeZoomInfo cInfo = calcChangeInfoFromScale();
		if (cInfo != null) {
			applyChangeZoom(cInfo);
		}

		if (bitmapCache != null) {
			bitmapCache.evictAll();
		}
		if(canvasBuffer!=null){
			canvasBuffer.requestUpdate();
		}
	}

	/**
	 * On a level change the new image's scale becomes remainRatio, and the fixed image point is
	 * multiplied by changeRatio so the same content stays under the focus. Clamping and drawing
	 * pause until setImageInfo or resetPosition clears stopCheckPos. Without a change, pinchScale
	 * is simply folded into curScale.
	 */
	private void applyChangeZoom(ChangeZoomInfo cInfo) {
		logger_.log("applyChangeZoom");

		if (cInfo.changeLevel != 0) {
			pinchScale = 1.0f;
			curScale = cInfo.remainRatio;
			pinchFixImagePos.x *= cInfo.changeRatio;
			pinchFixImagePos.y *= cInfo.changeRatio;

			reculculateViewPosWithScale();

			stopCheckPos = true;
			paperImage.changeZoom(cInfo.changeLevel);
			Message msg = activityHandler.obtainMessage(MSG_CHANGE_LEVEL);
			Bundle bundle = new Bundle();
			bundle.putInt(KEY_ZOOM_LEVEL, cInfo.changeLevel);
			msg.setData(bundle);

			activityHandler.sendMessage(msg);

		} else {
			curScale = getScale(curScale, pinchScale);
			pinchScale = 1.0f;
		}

	}

	/**
	 * At or below the standard scale it steps to levels zoom + 3 while the scale is within their
	 * width ratio; above it, it steps to zoom - 3 while the scale exceeds the standard. For
	 * example, scale 0.5 with the next level half as wide gives change +3, ratio 0.5 and remaining
	 * scale 1. A missing level ends the walk.
	 */
	private ChangeZoomInfo calcChangeInfoFromScale() {
		ChangeZoomInfo cInfo = null;
		if (paperImage == null) {
			return null;
		} else {

			float scale = getScale(curScale, pinchScale);

			float finalScale = scale;

			ChirashiModel.Item.ZoomData curInfo = paperImage.getImageInfo();

			cInfo = new ChangeZoomInfo();

			float standardScale = Math.max(device_min_scale, 1.0f);

			if (scale <= standardScale) { // 基準倍率以下の場合
				boolean first = true;
				while (first) {
					first = false;
					ChirashiModel.Item.ZoomData nextInfo = paperImage
							.getImageInfo(curInfo.get_zoom() + SCENE7_CHANGELEVEL);

					if (nextInfo != null) {
						float zoomScale = (float) nextInfo.get_width()
								/ curInfo.get_width();

						if (finalScale <= zoomScale * standardScale) {
							cInfo.changeLevel += SCENE7_CHANGELEVEL;
							cInfo.changeRatio *= zoomScale;
							finalScale /= zoomScale;
							curInfo = nextInfo;
							first = true;
						}
					}
				}
			} else {
				// 基準倍率より大きい場合
				if (scale > standardScale) {
					boolean first = true;
					while (first) {
						first = false;
						ChirashiModel.Item.ZoomData nextInfo = paperImage
								.getImageInfo(curInfo.get_zoom() - SCENE7_CHANGELEVEL);

						if (nextInfo != null) {
							float zoomScale = (float) nextInfo.get_width()
									/ curInfo.get_width();

							if (finalScale > standardScale) {
								cInfo.changeLevel -= SCENE7_CHANGELEVEL;
								cInfo.changeRatio *= zoomScale;
								finalScale /= zoomScale;
								curInfo = nextInfo;
								first = true;
							}
						}
					}
				}
			}

			// Scale still to apply after the resolution change: for example, 2 / 2 = 1.
			cInfo.remainRatio = scale / cInfo.changeRatio;
		}
		return cInfo;
	}

	private void retriveFixPoint(MotionEvent event) {
		UIEventUtil.getCenterPoint(event, pinchStartCenter);
		retriveFixPoint(pinchStartCenter.x, pinchStartCenter.y);
	}

	private void retriveFixPoint(ScaleGestureDetector detector) {
		retriveFixPoint(detector.getFocusX(),detector.getFocusY());
	}
	/**
	 * Records which image point lies under the screen point at curScale, so later scale changes
	 * can keep it there.
	 */
	private void retriveFixPoint(float x, float y) {
		pinchStartCenter.x = x;
		pinchStartCenter.y = y;
		pinchFixImagePos.x = viewX + (pinchStartCenter.x / curScale);
		pinchFixImagePos.y = viewY + (pinchStartCenter.y / curScale);
	}

	/**
	 * Inverse of retriveFixPoint at the effective scale: with fix point 500, centre 300 and scale
	 * 2, viewX = 500 - 150 = 350, truncated to an int.
	 */
	private void reculculateViewPosWithScale() {
		viewX = (int) (pinchFixImagePos.x - (pinchStartCenter.x / getScale(
				curScale, pinchScale)));
		viewY = (int) (pinchFixImagePos.y - (pinchStartCenter.y / getScale(
				curScale, pinchScale)));
	}

	private void resetPosition() {
		// Uses the locked canvas's size as the display area.
		Canvas canvas = getHolder().lockCanvas();
		if (canvas != null) {
			resetPosition(new Rect(0,0,canvas.getWidth(),canvas.getHeight()));
			invalidate = true;
			getHolder().unlockCanvasAndPost(canvas); // アンロックしてSurfaceにCanvasを転送
		}
	}

	/**
	 * 表示位置と倍率を初期化します。
	 *
	 * @param bounceArea
	 *            有効な表示エリア
	 */
	public void resetPosition(Rect bounceArea) {
		// A 1080×1920 area gives device_max_scale 1080 / 640 = 1.6875. Clamping stays paused while
		// everything resets, and the image is then fitted inside the area.
		logger_.log("resetPosition bounceArea="+bounceArea.width()+ " bounceArea="+bounceArea.height());
		this.bounceArea = bounceArea;
		device_max_scale = Math.min(this.bounceArea.width(), this.bounceArea.height() ) / 640f;
		stopCheckPos = true;
		preViewX = preViewY = 0;
		viewX = viewY = 0;
		lastPrefetchVY= lastPrefetchVX=0;
		curScale = 1.0f;
		touchMode = MODE_NORMAL;
		pinchScale = 1.0f;
		downX = downY = 0;
		pinchFixImagePos.x = pinchFixImagePos.y = pinchStartCenter.x = pinchStartCenter.y =0;
		doubleTaped = false;

		if (paperImage == null) {
			stopCheckPos = false;
		} else {
			ChirashiModel.Item.ZoomData info = paperImage.getImageInfo();
			// Fit scale for the whole image: a 1000×2000 image in 1080×1920 gives min(1.08, 0.96)
			// = 0.96.
			device_min_scale = Math.min((float) bounceArea.width()
					/ info.get_width(), (float) bounceArea.height()
					/ info.get_height());

			if (bounceArea.width() < bounceArea.height()) {
				if (info.get_zoom() == getMinZoom()) {
					// At the smallest level in portrait, the image is centred vertically in the
					// fitted area.
					viewY = (info.get_height() - bounceArea.height() / device_min_scale)* 0.5f;
				}
				Math.min(viewY, -bounceArea.top);
			} else {
				if (info.get_zoom() == getMinZoom()) {
					viewX = (info.get_width() - bounceArea.width() / device_min_scale)* 0.5f;
				}
				Math.min(viewX, bounceArea.left);
			}
			curScale = device_min_scale;
			// Fitting may call for another resolution level, which checkScale applies.
			checkScale();
			stopCheckPos = false;
		}
	}

	/**
	 * 表示エリアから最小倍率を再計算します。
	 *
	 * @param bounceArea
	 */
	public void resetDeviceMinScale(Rect bounceArea) {
		logger_.log("resetPosition bounceArea="+bounceArea.width()+ " bounceArea="+bounceArea.height());
		this.bounceArea = bounceArea;

		if (paperImage != null) {
			ChirashiModel.Item.ZoomData info = paperImage.getImageInfo(getMinZoom());
			device_min_scale = Math.min((float) bounceArea.width()
					/ info.get_width(), (float) bounceArea.height()
					/ info.get_height());
		}
	}



	/**
	 * サーフェス変更時の処理を取得します。
	 *
	 * @return
	 */
	public SurfaceChangedAction getSurfaceChangedAction() {
		return surfaceChangedAction_;
	}

	/**
	 * サーフェス変更時の処理を設定します。
	 *
	 * @param resetPositionAction
	 */
	public void setSurfaceChangedAction(SurfaceChangedAction resetPositionAction) {
		this.surfaceChangedAction_ = resetPositionAction;
	}

	/**
	 * サーフェス変更時の処理を行うインターフェースです。 一回限りの処理です。
	 *
	 */
	public static interface SurfaceChangedAction {
		/**
		 * サーフェス変更時の処理を実行します。
		 * 実行後は null クリアされるので、もう一度使う場合は設定し直す必要がある。
		 */
		void oneShotAction();
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		logger_.log("surfaceChanged format=" + format + " width=" + width
				+ " height=" + height);

		// The action runs on the first surface change after it is set and is then cleared.
		if (surfaceChangedAction_ != null) {
			surfaceChangedAction_.oneShotAction();
			surfaceChangedAction_ = null;// 一回限りの処理とする
		}

		invalidate = true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		logger_.log("surfaceCreated");
		setFocusable(true);
		isCreated = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		logger_.log("surfaceDestroyed");
		// Joins the render thread, so no frame is drawn to the surface after this returns.
		stopViewThread();
	}

	@SuppressLint("NewApi")
	private void releaseSurface() {
		if (Build.VERSION.SDK_INT>=14) {//ICS以降のみに対応
			getHolder().getSurface().release();
		}
	}
	/**
	 * Clears the listener and handler references first, and stops the render thread before freeing
	 * the cache, image and buffer that the thread reads.
	 */
	public void destroy() {
		logger_.log("destroy");
		getHolder().removeCallback(this);

		releaseSurface();

		surfaceChangedAction_ = null;
		activityHandler = null;
		chirashiOnClickListener = null;
		linkRectList = null;

		stopViewThread();
		bounceArea = null;
		if (bitmapCache != null) {
			bitmapCache.evictAll();
			bitmapCache = null;
		}

		if (paperImage != null) {
			paperImage.destroyAll();
			paperImage = null;
		}
		if(canvasBuffer!=null){
			canvasBuffer.destroy();
			canvasBuffer = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		logger_.log("finalize");
		super.finalize();
	}

	/**
	 * On API 18 the start is delayed by 425 ms. A new LRU cache is created on every call, so this
	 * must run before tiles are drawn. A new thread is started only if none is alive.
	 */
	public void startViewThread() {
		logger_.log("startViewThread");
		touchMode = MODE_NORMAL;

		// Android 4.3 (API 18) では開始を少し遅らせる
		if(Build.VERSION.SDK_INT == 18){
			try {
				Thread.sleep(425);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}

		if (bitmapCache != null) {
			bitmapCache.evictAll();
		}

		long maxMemory = Runtime.getRuntime().maxMemory();
		int maxCacheSize = (int) Math.max(CACHE_MIN_SIZE,(maxMemory / CACHE_SIZE_DIVIDE));
		logger_.log("BitmapCache MaxMemory:" + maxMemory / 1024 /1024 + "MB useCacheSize:" + maxCacheSize / 1024/ 1024 +"MB");

		bitmapCache = new LruCache<TileInfo, Bitmap>(maxCacheSize) {
			@SuppressLint("NewApi")
			@Override
			protected int sizeOf(TileInfo key, Bitmap value) {
				if (Build.VERSION.SDK_INT >= 12) {
					return value.getByteCount();
				} else {
					return value.getRowBytes() * value.getHeight();
				}

			}
		};
		// Clearing the flag lets a stopped view be started again.
		_halt = false;// 停止した場合も再開できるようにする
		if (viewThread == null || !viewThread.isAlive() ) {
			viewThread = new Thread(this);
			viewThread.start();
		}
	}

	public void stopViewThread() {
		logger_.log("stopViewThread");
		// Blocks the caller until the current loop iteration, including its sleep, ends.
		_halt = true;
		try {
			if(viewThread!=null && viewThread.isAlive()){
				viewThread.join();
				viewThread = null;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private Thread viewThread;

	/**
	 * Effective scale is the committed scale multiplied by the live pinch factor.
	 */
	private float getScale(float curScale, float pinchScale) {
		float scale = curScale * pinchScale;
		return  scale;
	}


	private boolean checkPlayAdjustment(float mx, float my, float dragPlayAdjustDip) {
		return checkPlayAdjustment(mx,dragPlayAdjustDip) || checkPlayAdjustment(my, dragPlayAdjustDip);
	}

	/**
	 * Converts dip to pixels with rounding and requires a strictly larger offset: 1 dip at density
	 * 1.5 becomes (int)(1.5 + 0.5) = 2 pixels.
	 */
	private boolean checkPlayAdjustment(float m, float dragPlayAdjustDip) {
		float density = DisplayAttributes.getInstance().getDensity();

		int dragPlayAdjust = (int) ((dragPlayAdjustDip * density) + 0.5f);
		boolean ret =  Math.abs(m) > dragPlayAdjust;
		return ret;
	}

	public boolean isStartViewThread() {
		return viewThread != null && viewThread.isAlive();
	}

	public boolean isDrawReady() {
		return drawReady;
	}

	public void setDrawReady(boolean drawReady) {
		this.drawReady = drawReady;
	}



	class ChangeZoomInfo {
		/**
		 * changeLevel is the sum of ±3 level steps, changeRatio the product of the width ratios
		 * crossed, and remainRatio the scale left once that ratio is taken out.
		 */
		public int changeLevel = 0;
		public float changeRatio = 1.0f;// 画像拡縮比率
		public float remainRatio = 1.0f;// CurScaleに適用する倍率
	}

	/**
	 * 描画速度向上のため、タイルを描き溜めておく独自のバッファを持つ.<br>
	 *
	 */
	class CanvasBuffer{

		/**
		 * Offscreen bitmap and canvas holding the tiles that lie fully on screen, laid out from
		 * tileIndexArea's top-left tile.
		 */
		private Canvas myCanvas;
		private Bitmap buffer;
		private Rect bufferRect = new Rect();

		/**
		 * このオブジェクトを使う時に一番最初に呼び出す必要がある。
		 */
		public void init(){
			logger_.log("CanvasBuffer#init()");
			if(buffer!=null){
				buffer.recycle();
			}
			// Square with side equal to the longer display edge, so it covers both orientations;
			// if ARGB_8888 runs out of memory it tries ARGB_4444.
			int bufferSize = Math.max(DisplayAttributes.getInstance().getWidth(), DisplayAttributes.getInstance().getHeight());
			try{
				buffer = Bitmap.createBitmap(bufferSize,bufferSize, Bitmap.Config.ARGB_8888);
			}catch(OutOfMemoryError ex){
				ex.printStackTrace();
				buffer = Bitmap.createBitmap(bufferSize,bufferSize, Bitmap.Config.ARGB_4444);
			}
			myCanvas = new Canvas(buffer);
			clear();
		}

		/**
		 * 不要になった際に呼び出してバッファを解放する。
		 */
		public void destroy(){
			logger_.log("CanvasBuffer#destroy()");
			bufferedTileInfoList.clear();
			myCanvas = null;
			if(buffer!=null){
				buffer.recycle();
				buffer = null;
			}
		}


		@Override
		protected void finalize() throws Throwable {
			logger_.log("CanvasBuffer#finalize()");
			super.finalize();
		}

		/**
		 * 次回のupdateArea()でバッファを消すよう要求する
		 */
		public void requestUpdate() {
			// The flag is consumed by the next updateArea, which then clears the buffer.
			update = true;
		}

		/**
		 * バッファに描き溜めるTileのインデックス範囲
		 */
		private Rect tileIndexArea = new Rect();
		/**
		 * 前回確定したTileのインデックス範囲（差分用）
		 */
		private Rect tileIndexAreaOld = new Rect();
		/**
		 * 管理しているTileInfo
		 */
		private List<TileInfo> bufferedTileInfoList = new ArrayList<TileInfo>();
		/**
		 * Scaled tile edge, zoom level and side of the last frame; a change in zoom or side clears
		 * the buffer.
		 */
		private int tileScaledSize;
		private int zoom;
		private boolean side;
		private boolean update;

		public void updateArea(int startTX, int startTY, int maxTX, int maxTY,
				int startDX, int startDY, int tileScaledSize, int zoom, boolean side) {

			// A pending request, another zoom level or another side makes the stored tiles
			// invalid.
			if(update==true || zoom != this.zoom || side != this.side){
				clear();
				update = false;
			}
			this.zoom = zoom;
			this.side = side;
			this.tileScaledSize = tileScaledSize;
			if(myCanvas!=null){
				boolean findStartArea = false;
				int xx, yy = 0;
				int drawX, drawY;
				int sWidth = getMeasuredWidth();
				int sHeight = getMeasuredHeight();
				tileIndexArea.set(-1,-1,-1,-1);
				// Finds the tiles drawn completely on screen, from the first with non-negative x
				// and y through the last that ends before the edge. With tiles of 128, startDX -44
				// and width 1080, columns 1 to 7 after startTX qualify. right and bottom are
				// exclusive, and bottom takes the row reached in the last column.
				for (xx = startTX, drawX = startDX; xx < maxTX
						&& drawX+tileScaledSize < sWidth; xx++, drawX += tileScaledSize) {
					yy = startTY;
					for (drawY = startDY; yy < maxTY
							&& drawY+tileScaledSize < sHeight; yy++, drawY += tileScaledSize) {
						if(!findStartArea && drawX >= 0 && drawY >=0){//描画開始位置が正の最初のタイルを開始地点とする
							tileIndexArea.left = xx;
							tileIndexArea.top = yy;
							findStartArea = true;
						}
					}
				}

				if(findStartArea){//一度も開始地点が見つかってない場合は無効な領域なのでbottomとrightは無視する
					tileIndexArea.right = Math.min(xx,maxTX);//タイル数のサイズに抑える
					tileIndexArea.bottom = Math.min(yy,maxTY);//同上
				}


				// When the area differs from the last completed one, the buffer is wiped and
				// resized so tiles can be painted into it again this frame.
				if (checkAreaChange()) {
					myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
					bufferRect.right = tileIndexArea.width()*this.tileScaledSize;
					bufferRect.bottom = tileIndexArea.height()*this.tileScaledSize;
					bufferedTileInfoList.clear();
				}

			}
				}

		/**
		 * Membership test by TileInfo equality.
		 */
		public boolean hasDrawBuffer(TileInfo tileInfo) {
			return bufferedTileInfoList.contains(tileInfo);
		}

		/**
		 * Returns true for any tile inside the buffered area, so the caller does not draw it
		 * directly. The tile is painted into the buffer, offset from the area's top-left tile,
		 * only while the area is not yet complete.
		 */
		public boolean drawBuffer(Bitmap bitmap, TileInfo tileInfo,
				Rect srcRect2, Rect destRect2, Paint blankPaint) {



			boolean isDraw = false;
			if(bitmap!=null && tileInfo!=null  &&
					myCanvas!=null && tileIndexArea.left != -1 &&
					tileIndexArea.contains(tileInfo.indexX, tileInfo.indexY)){

				if (checkAreaChange()) {
					int xx = (tileInfo.indexX - tileIndexArea.left) * tileScaledSize;
					int yy = (tileInfo.indexY - tileIndexArea.top) * tileScaledSize;

					destRect2.offsetTo(xx, yy);
					myCanvas.drawBitmap(bitmap, srcRect2, destRect2, blankPaint);

					debugDrawCounter++;

					if (!hasDrawBuffer(tileInfo)) {
						bufferedTileInfoList.add(tileInfo);
					}
				}
				isDraw = true;
			}
			return isDraw;
		}

		/**
		 * The -1 sentinel marks no area, and resetting the completed area to an empty Rect makes
		 * any real area count as changed.
		 */
		public void clear() {
			logger_.log("CanvasBuffer#clear()");
			tileIndexArea = new Rect(-1,-1,-1,-1);
			tileIndexAreaOld = new Rect();
			bufferedTileInfoList = new ArrayList<TileInfo>();
			if (myCanvas != null) {
				myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			}
		}

		private Rect dstRect = new Rect();
		/**
		 * cleanFlag marks the current area complete, so later frames skip refilling it. The buffer
		 * is placed at (left - startTX) * tileScaledSize + dx, which lines it up with the tiles
		 * drawn directly.
		 */
		public void drawCanvas(Canvas c, int startTX, int startTY, int dx, int dy, boolean cleanFlag) {
			if(cleanFlag){
				tileIndexAreaOld.set(tileIndexArea);
			}
			if(myCanvas!=null && buffer!=null && !buffer.isRecycled()){
				if(tileIndexArea.left!=-1){
					int xx = (tileIndexArea.left-startTX)*tileScaledSize+dx;
					int yy = (tileIndexArea.top-startTY)*tileScaledSize+dy;

					dstRect.left=xx;
					dstRect.top=yy;
					dstRect.right = tileIndexArea.width()*tileScaledSize+xx;
					dstRect.bottom = tileIndexArea.height()*tileScaledSize+yy;

					c.drawBitmap(buffer, bufferRect, dstRect, null);
					debugDrawCounter++;

				}
			}
		}

		@Override
		public String toString() {
			return "CanvasBuffer{" +
					"tileScaledSize=" + tileScaledSize +
					", zoom=" + zoom +
					", side=" + side +
					", update=" + update +
					", dstRect=" + dstRect +
					", tileIndexAreaOld=" + tileIndexAreaOld +
					", tileIndexArea=" + tileIndexArea +
					", bufferRect=" + bufferRect +
					'}';
		}

		/**
		 * True while the buffer has not been completely filled for the current tile area.
		 */
		private boolean checkAreaChange(){
			return !tileIndexArea.equals(tileIndexAreaOld);
		}
	}
}
