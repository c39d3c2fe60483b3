/*
 * Draws the navigation bar's background and shadow itself and sizes its title and icon children,
 * all in design units on a 640-wide layout scaled by ratio_. onMeasure recomputes ratio_, the
 * background and shadow rectangles and the children's layout params before handing off to
 * RelativeLayout, and onDraw then paints into those rectangles. setTongari switches between a
 * shadow under the bar and a shadow inside it topped by a small white triangle. getBarHeight
 * exposes the scaled height that the root container uses for its slide animations.
 */
package com.dorritor.global.common.navigation_bar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

public class NavigationBarView extends RelativeLayout {

	private static final float MAX_TITLE_SIZE = 36.0f;
	private static final float MIN_TITLE_SIZE = 29.0f;

	/**
	 * Design-unit sizes on the 640 base width, multiplied by ratio_ to get pixels.
	 */
	public static final float BAR_HEIGHT = 88.0f;
	public static final float ICON_SIZE = 76.0f;
	public static final float ICON_MARGIN = 6.0f;
	private static final float SHADOW_HEIGHT = 4.0f;
	public static final float BASE_WIDTH = 640.0f;
	/**
	 * Triangle drawn on the bar's bottom edge: 24 wide, 12 tall, with its left corner at 36, all
	 * in design units.
	 */
	private static final float TONGARI_WIDTH = 24.0f;
	private static final float TONGARI_HEIGHT = 12.0f;
	private static final float TONGARI_LEFT = 36.0f;

	public static interface ToolbarAnimationOnCompleteListener {
		void onComplete();
	}

	private NavigationTitleView titleView_;
	private ImageView iconMenuImageView_;
	private ImageView iconCloseImageView_;
	private Drawable bgDrawable_;
	private Drawable shadowDrawableUnder_;
	private Drawable shadowDrawableUpper_;

	private Rect rect_ = new Rect();
	private Rect rectShadowUnder_ = new Rect();
	private Rect rectShadowUpper_ = new Rect();
	private Typeface tfUniqloBold_;

	private boolean isTongariVisible_ = false;
	private float ratio_ = 1f;

	public NavigationBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// ViewGroups skip onDraw by default; clearing this flag lets the custom background and
		// shadow be painted.
		setWillNotDraw(false);
		init(context);
		initFromAttributes(attrs);
	}

	public NavigationBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		init(context);
		initFromAttributes(attrs);
	}

	public NavigationBarView(Context context) {
		super(context);
		setWillNotDraw(false);
		init(context);
	}

	protected void init(Context context) {
	}

	private void initFromAttributes(AttributeSet attrs) {
		// Reads the background, upper-shadow and under-shadow drawables by index from the
		// styleable, then recycles the array once they are taken.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		bgDrawable_ = a.getDrawable(28);
		shadowDrawableUpper_ = a.getDrawable(29);
		shadowDrawableUnder_ = a.getDrawable(30);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView_ = (NavigationTitleView) findViewById(R.id.navigation_bar_title);
		// The layout editor preview skips the font lookup and keeps the default typeface.
		if (!isInEditMode()) {
			tfUniqloBold_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
			titleView_.setTypeface(tfUniqloBold_);
		}
		iconMenuImageView_ = (ImageView) findViewById(R.id.navigation_bar_icon_menu);
		iconCloseImageView_ = (ImageView) findViewById(R.id.navigation_bar_icon_close);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w = MeasureSpec.getSize(widthMeasureSpec);
		final int h = MeasureSpec.getSize(heightMeasureSpec);

		//Set ratio
		boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// Portrait scales by width and landscape by height, both against 640; e.g. a portrait
		// width of 720 gives 1.125.
		if (isPortrait) {
			ratio_ = w/BASE_WIDTH;
		} else {
			ratio_ = h/BASE_WIDTH;
		}
		lastRatio_ = ratio_;

		// The background fills the scaled width and bar height: 720 x 99 px at ratio 1.125.
		rect_.left = 0;
		rect_.right = (int) (ratio_ * BASE_WIDTH);
		rect_.top = 0;
		rect_.bottom = (int) (ratio_ * BAR_HEIGHT);

		// The under shadow sits just below the bar, from 99 to (int)103.5 = 103 px, inside the
		// bottom padding set below.
		rectShadowUnder_.top    = (int) (ratio_ * BAR_HEIGHT);
		rectShadowUnder_.right  = rect_.right;
		rectShadowUnder_.bottom = (int) (ratio_ * (BAR_HEIGHT + SHADOW_HEIGHT));
		rectShadowUnder_.left   = rect_.left;

		// The upper shadow lies within the bar's own bottom strip, from (int)94.5 = 94 to 99 px,
		// and is used when the triangle shows.
		rectShadowUpper_.top    = (int) (ratio_ * (BAR_HEIGHT - SHADOW_HEIGHT));
		rectShadowUpper_.right  = rect_.right;
		rectShadowUpper_.bottom = (int) (ratio_ * BAR_HEIGHT);
		rectShadowUpper_.left   = rect_.left;

		// Layout params change before super.onMeasure, so this pass already measures the children
		// at their new sizes.
		measureTitleView(ratio_);
		measureIconMenu(ratio_);
		measureCloseMenu(ratio_);
		// Bottom padding of the shadow height keeps room under the bar for the under shadow when
		// RelativeLayout sizes itself.
		setPadding(0, 0, 0, (int) (SHADOW_HEIGHT*ratio_));

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void measureCloseMenu(float ratio) {
		RelativeLayout.LayoutParams lpic = (RelativeLayout.LayoutParams) iconCloseImageView_.getLayoutParams();
		// Icons are twice as wide as tall (152 x 76 units) with a 6-unit margin on every side; the
		// close icon is aligned to the right edge.
		lpic.width = (int) (ICON_SIZE * ratio * 2);
		lpic.height = (int) (ICON_SIZE * ratio);

		int imageMargins = (int) (ICON_MARGIN * ratio);
		lpic.setMargins(imageMargins, imageMargins, imageMargins, imageMargins);
		lpic.addRule(ALIGN_PARENT_RIGHT);
		iconCloseImageView_.setLayoutParams(lpic);
	}

	protected void measureIconMenu(float ratio) {
		RelativeLayout.LayoutParams lpim = (RelativeLayout.LayoutParams) iconMenuImageView_.getLayoutParams();
		lpim.width   = (int) (ICON_SIZE * ratio * 2);
		lpim.height  = (int) (ICON_SIZE * ratio);

		int imageMargins = (int) (ICON_MARGIN * ratio);
		lpim.setMargins(imageMargins, imageMargins, imageMargins, imageMargins);
		// The menu icon gets no alignment rule, so RelativeLayout places it at the top left.
		iconMenuImageView_.setLayoutParams(lpim);
	}

	private void measureTitleView(float ratio) {
		RelativeLayout.LayoutParams lpt = (RelativeLayout.LayoutParams) titleView_.getLayoutParams();
		lpt.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		lpt.height = (int) (BAR_HEIGHT*ratio);
		// The title spans the full width and bar height, with 82 units of padding on each side.
		titleView_.setPadding((int) (82*ratio), 0, (int) (82*ratio), 0);
		titleView_.setLayoutParams(lpt);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		setBackgroundColor(Color.TRANSPARENT);
		bgDrawable_.setBounds(rect_);
		bgDrawable_.draw(canvas);

		// Triangle mode swaps the under shadow for the upper one, so both the shadow and the
		// triangle stay inside the bar.
		if (isTongariVisible_) {
			shadowDrawableUpper_.setBounds(rectShadowUpper_);
			shadowDrawableUpper_.draw(canvas);
			drawTongari(canvas);
		} else {
			shadowDrawableUnder_.setBounds(rectShadowUnder_);
			shadowDrawableUnder_.draw(canvas);
		}
		super.onDraw(canvas);
	}

	public NavigationTitleView getTitleTextView() {
		return titleView_;
	}

	public ImageView getIconMenuImageView() {
		return iconMenuImageView_;
	}

	public ImageView getIconCloseImageView() {
		return iconCloseImageView_;
	}

	float lastRatio_= 0.0f;
	/**
	 * The paint and path are reused across draws, and the path is reset each time.
	 */
	Paint tongariPaint_ = new Paint();
	Path tongariPath_ = new Path();
	private void drawTongari(Canvas canvas) {
		tongariPath_.reset();
		tongariPath_.moveTo(TONGARI_LEFT * ratio_, BAR_HEIGHT * ratio_);
		// At ratio 1.125 the points are (40.5, 99), (54, 85.5) and (67.5, 99): an upward-pointing
		// triangle on the bar's bottom edge, filled because a new Paint uses the FILL style.
		tongariPath_.lineTo((TONGARI_LEFT + (TONGARI_WIDTH / 2)) * ratio_, (BAR_HEIGHT - TONGARI_HEIGHT) * ratio_);
		tongariPath_.lineTo((TONGARI_LEFT + TONGARI_WIDTH) * ratio_, BAR_HEIGHT * ratio_);
		tongariPaint_.setColor(android.graphics.Color.WHITE);
		canvas.drawPath(tongariPath_, tongariPaint_);
	}

	public void setTongari(boolean isVisible) {
		isTongariVisible_ = isVisible;
		// Redraws so that onDraw picks up the new shadow and triangle choice.
		invalidate();
	}

	public float getBarHeight(){
		// Unrounded pixel height from the last measured ratio_; the root container uses it as its
		// slide distance.
		return BAR_HEIGHT * ratio_;
	}

}
