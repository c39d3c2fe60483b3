/*
 * Draws an icon image with extra layers: an optional shadow behind it, a red block with a logo
 * when no drawable is set, a play button for movie overlays, and a new mark that acts as the
 * badge. onSizeChanged computes all bounds from the view size, padding and scale factor, and
 * onDraw only paints with them. A changed scale factor therefore takes effect at the next size
 * change. Touch handling tracks the pressed state for the play button and tells the badge checker
 * on release.
 */
package com.dorritor.global.modules.common.image_link;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorritor.global.R;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeDisplayable;
import com.dorritor.global.common.ActivityIndicatorOverlay;
import com.dorritor.global.common.TextPaintUtil;
import com.dorritor.global.views.ScalableView;

public class ImageLinkTileView extends ImageView implements ScalableView, BadgeDisplayable {

	/**
	 * Play button size in unscaled units; onSizeChanged multiplies it by the scale factor and
	 * centres the button.
	 */
	private static final float PLAY_BUTTON_WIDTH  = 62;
	private static final float PLAY_BUTTON_HEIGHT = 62;
    
	private final NewMarkDrawer newMarkDrawer_;
	private BadgeChecker badgeChecker_;
	private ImageLinkTile.Overlay iconOverlay_;
	private boolean isLoading_;
	private boolean newMark_;
	private boolean isPressed_;
	/**
	 * Selects one of two variants of the fallback logo; setUmekusaSeed forces a redraw.
	 */
	private boolean umekusaSeed_;
    private float scaleFactor_ = 1.0f;
    private Drawable shadow_;
    private Drawable playButton_;
    private Drawable playButtonPressed_;
    private ActivityIndicatorOverlay activityIndicatorOverlay_;
    /**
     * Content area widened by the shadow padding; it bounds the shadow and also serves as the area
     * for the fallback logo.
     */
    private final Rect rect_ = new Rect();
    private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    private Rect padding_ = new Rect();
    private Rect contentRect_ = new Rect();
    private Rect playButtonRect_ = new Rect();
	
	public ImageLinkTileView(Context context) {
        super(context);
        
        // The shadow and play button drawables only come from XML attributes; with this
        // constructor they stay null and are then not drawn.
        newMarkDrawer_ = new NewMarkDrawer(this);
        init();
    }

    public ImageLinkTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        newMarkDrawer_ = new NewMarkDrawer(this);
        init();
        configureAttributes(attrs);
    }

    public ImageLinkTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        newMarkDrawer_ = new NewMarkDrawer(this);
        init();
        configureAttributes(attrs);
    }
    
    /**
     * Replaces the rectangles already created by the field initialisers and clears the pressed
     * state and the seed.
     */
    private void init() {
        isPressed_ = false;
        padding_ = new Rect();
        contentRect_ = new Rect();
        playButtonRect_ = new Rect();
        umekusaSeed_ = false;
    }
    
    private void configureAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        shadow_ = typedArray.getDrawable(R.styleable.uniqlo_global_shadow9Patch);
        playButton_ = typedArray.getDrawable(R.styleable.uniqlo_global_playButton);
        playButtonPressed_ = typedArray.getDrawable(R.styleable.uniqlo_global_playButtonPressed);
        activityIndicatorOverlay_ = new ActivityIndicatorOverlay(this, typedArray.getDrawable(R.styleable.uniqlo_global_indicatorDrawable));
        typedArray.recycle();
    }

	@Override
	protected void onDraw(Canvas canvas) {
	    // The shadow is painted first so the image and all overlays draw over it.
	    if (shadow_ != null) shadow_.draw(canvas);
	    
		super.onDraw(canvas);
		// 通常の処理でdrawableが得られない場合(Or null)
		if (getDrawable() == null) {
			// The red block fills only the content area, not the shadow margin; the logo is
			// skipped while isInEditMode is true.
			paint_.setColor(Color.RED);
			canvas.drawRect(contentRect_, paint_);
            if (!isInEditMode()) {
                paint_.setColor(Color.WHITE);
                TextPaintUtil.getInstance().drawLogoRandomly(canvas, paint_, rect_, umekusaSeed_);
            }
		}

		// The pressed image shows while a touch is down; a drawable that is missing is simply not
		// drawn.
		if (iconOverlay_ == ImageLinkTile.Overlay.MOVIE_PLAY) {
	        if (isPressed_) {
	            if (playButtonPressed_ != null) playButtonPressed_.draw(canvas);
	        } else {
	            if (playButton_ != null) playButton_.draw(canvas);
	        }
		}
		
		// The new mark is drawn last, on top of every other layer.
		if (isNewMark()) {
		    newMarkDrawer_.onDraw(canvas);
		}
	}
	
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        activityIndicatorOverlay_.setPosition(w / 2, h / 2);
        
        if (shadow_ != null) shadow_.getPadding(padding_);

        // シャドウのパディング分だけ外側に広げる
        rect_.left   = getPaddingLeft() - padding_.left;
        rect_.top    = getPaddingTop() - padding_.top;
        rect_.right  = getMeasuredWidth() - getPaddingRight() + padding_.right;
        rect_.bottom = getMeasuredHeight() - getPaddingBottom() + padding_.bottom;

        contentRect_.left = getPaddingLeft();
        contentRect_.top = getPaddingTop();
        contentRect_.right = getMeasuredWidth() - getPaddingRight();
        contentRect_.bottom = getMeasuredHeight() - getPaddingBottom();

        if (shadow_ != null) shadow_.setBounds(rect_);
        
        
        float factor = getScaleFactor();
        // The cast applies before the integer halving: with w 300 and factor 1.5 the button is 93
        // wide, left = 207 / 2 = 103 and right = 393 / 2 = 196.
        playButtonRect_.left = (int) (w - factor * PLAY_BUTTON_WIDTH) / 2;
        playButtonRect_.right = (int) (w + factor * PLAY_BUTTON_WIDTH) / 2;
        playButtonRect_.top = (int) (h - factor * PLAY_BUTTON_HEIGHT) / 2;
        playButtonRect_.bottom = (int) (h + factor * PLAY_BUTTON_HEIGHT) / 2;
        if (playButton_ != null) playButton_.setBounds(playButtonRect_);
        if (playButtonPressed_ != null) playButtonPressed_.setBounds(playButtonRect_);
        
        newMarkDrawer_.onSizeChanged(getScaleFactor(), w, h);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP clears the pressed state and then notifies the badge checker, while
        // ACTION_CANCEL only clears it; the event still reaches ImageView's own handling, which
        // runs the click listener.
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            isPressed_ = true;
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            isPressed_ = false;
            invalidate();
            if (getBadgeChecker() != null) {
                getBadgeChecker().touchesInBadgeDisplayable(this);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            isPressed_ = false;
            invalidate();
            break;
        }
        return super.onTouchEvent(event);
    }

	public ImageLinkTile.Overlay getIconOverlay() {
		return iconOverlay_;
	}

	public void setIconOverlay(ImageLinkTile.Overlay iconOverlay) {
		this.iconOverlay_ = iconOverlay;
	}

	public boolean isLoading() {
		return isLoading_;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading_ = isLoading;
	}

	public boolean isUmekusaSeed() {
		return umekusaSeed_;
	}

	public void setUmekusaSeed(boolean umekusaSeed) {
		this.umekusaSeed_ = umekusaSeed;

		// 強制再描画
		invalidate();
	}
	
	public void setNewMark(boolean newMark) {
	    newMark_ = newMark;
	    invalidate();
	}
	
	public boolean isNewMark() {
	    return newMark_;
	}

    @Override
    public float getScaleFactor() {
        return scaleFactor_;
    }

    @Override
    public void setScaleFactor(float scaleFactor) {
        scaleFactor_ = scaleFactor;
    }
    
    /**
     * BadgeとしてNewMarkを使う
     */
    @Override
    public void setBadgeState(boolean isEnabled) {
        setNewMark(isEnabled);
    }
    
    public BadgeChecker getBadgeChecker() {
        return badgeChecker_;
    }
    
    /**
     * A null checker means a release notifies no badge checker.
     */
    public void setBadgeChecker(BadgeChecker badgeChecker) {
        badgeChecker_ = badgeChecker;
    }
}
