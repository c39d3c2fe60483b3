/*
 * Draws two side-by-side tabs on a fixed 640 by 86 design grid scaled to the measured width. A
 * finger lift over the unselected tab calls that tab's listener and then switches tabs. nowIndex_
 * picks the shapes: the selected tab is filled black with a small downward triangle, and the other
 * is plain white. Each tab also has a BTN_STATE that only colours its title: the selected tab
 * holds INACTIVE (white text), and the other is ACTIVE (red) or PRESS (translucent red) while a
 * move event is over it. setTabIndex keeps nowIndex_ and both states in step, and every state
 * change calls invalidate.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

/**
 * 「UNIQLOニュース」と「店舗ニュース」を切り替えるボタン
 */
public class NewsTabButtonsView extends View {
	public enum TAB_INDEX {
		UNIQLO_NEWS,	// UNIQLOニュース
		MYSTORE_NEWS,	// 店舗ニュース
	}
	/**
	 * Sizes are design units: rendering multiplies them by ratio_, so they equal pixels only when
	 * the view is 640 wide.
	 */
	public static final int BUTTONS_WIDTH = 320;//pixel
	public static final int BUTTONS_HEIGHT = 70;//pixel
	public static final int BASE_WIDTH = BUTTONS_WIDTH * 2;
	/**
	 * The extra 16 units hold the 12-unit triangle and the shadow, whose triangle tip lands at 70
	 * + 12 + 2 = 84.
	 */
	public static final int FULL_HEIGHT = BUTTONS_HEIGHT + 16;
	private static final int TONGARI_WIDTH = 26;//pixel
	private static final int TONGARI_HEIGHT = 12;//pixel
	private static final int SHADOW_HEIGHT = 4;//pixel
	
    /**
     * The white colour fills the unselected tab and also colours the selected tab's title; the
     * black colour fills the selected tab.
     */
    private static final int activeButtonColor_ = 0xffffffff;
    private static final int inactiveBUttonColor_ = 0xff000000;
	
	protected Typeface tfUniqloBold_;
    private String tabButtonTitles[];
	public abstract static class OnClickButtonEventListener {
		public abstract void onClick();
	}
	
    /**
     * No-op defaults let onTouchEvent call onClick before any listener has been set.
     */
    private OnClickButtonEventListener btnUniqloNewsEvent_ = new OnClickButtonEventListener() {public void onClick(){}};
    private OnClickButtonEventListener btnMyStoreNewsEvent_ = new OnClickButtonEventListener() {public void onClick(){}};

    private float ratio_ = 1.0f;
	private enum BTN_STATE {
		ACTIVE, INACTIVE, PRESS
	};
	/**
	 * These start as setTabIndex(TAB_INDEX.UNIQLO_NEWS) would leave them, which matches the
	 * initial nowIndex_.
	 */
	private BTN_STATE btnUniqloNewsState_ = BTN_STATE.INACTIVE;
	private BTN_STATE btnMyStoreNewsState_ = BTN_STATE.ACTIVE;
	public TAB_INDEX nowIndex_ = TAB_INDEX.UNIQLO_NEWS;
	private Path activeButtonPath_;
	private Path inactiveButtonPath_;
	
	// Constructors --------------------------------------------------------------------------------
	
	public NewsTabButtonsView(Context context) {
		super(context);
		init(context);
	}

	public NewsTabButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NewsTabButtonsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	private void init(Context context) {
		setEnabled(true);
		setClickable(true);
    	activeButtonPath_ = new Path();
    	activeButtonPath_.addRect(0, 0, BUTTONS_WIDTH, BUTTONS_HEIGHT, Path.Direction.CW);
    	inactiveButtonPath_ = new Path();
    	inactiveButtonPath_.addRect(0, 0, BUTTONS_WIDTH, BUTTONS_HEIGHT, Path.Direction.CW);
    	// With integer division TONGARI_WIDTH/2 is 13, so the triangle spans x 147 to 173 on the
    	// bottom edge with its tip at (160, 82).
    	inactiveButtonPath_.moveTo(BUTTONS_WIDTH/2 - TONGARI_WIDTH/2, BUTTONS_HEIGHT);
    	inactiveButtonPath_.lineTo(BUTTONS_WIDTH/2, BUTTONS_HEIGHT + TONGARI_HEIGHT);
    	inactiveButtonPath_.lineTo(BUTTONS_WIDTH/2 + TONGARI_WIDTH/2, BUTTONS_HEIGHT);
    	
		// rendering reads entries 0 and 1 as the left and right titles, so this array needs at
		// least two entries.
		tabButtonTitles = context.getResources().getStringArray(R.array.tab_button_titles);
		
		// In the layout editor tfUniqloBold_ stays null, so the titles use the Paint default
		// typeface.
		if(!isInEditMode())
		{
			tfUniqloBold_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int width = MeasureSpec.getSize(widthMeasureSpec);
	    int height = MeasureSpec.getSize(heightMeasureSpec);
	    // Only the width drives the size; the height spec is ignored and the 640:86 aspect is
	    // kept. For example, width 1080 gives ratio_ 1.6875 and a height of (int)(86 * 1.6875) =
	    // 145.
	    ratio_ = width / (float)BASE_WIDTH ;
	    setMeasuredDimension((int)(BASE_WIDTH * ratio_), (int)(FULL_HEIGHT * ratio_));
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    
	    rendering(canvas);
	}
	
	private void rendering(Canvas canvas) {
	    if (canvas == null) {
	    	return;
	    }
	    
	    setBackgroundColor(Color.TRANSPARENT);

	    canvas.save();
		// Shapes are drawn in design units under this scale. The titles are drawn after restore,
		// so their positions and size are multiplied by ratio_ by hand.
		canvas.scale(ratio_, ratio_);

	    Paint paint = new Paint();
	    Path p = new Path();
	    // Shadow pass: both tab shapes are shifted down by SHADOW_HEIGHT/2 = 2 and merged into one
	    // path.
	    if(nowIndex_ == TAB_INDEX.UNIQLO_NEWS) {
	    	p.addPath(inactiveButtonPath_, 0, SHADOW_HEIGHT/2);
	    	p.addPath(activeButtonPath_, BUTTONS_WIDTH, SHADOW_HEIGHT/2);
	    } else {
	    	p.addPath(activeButtonPath_, 0, SHADOW_HEIGHT/2);
	    	p.addPath(inactiveButtonPath_, BUTTONS_WIDTH, SHADOW_HEIGHT/2);
	    }
	    // The gradient runs from y 70 to 78, and CLAMP keeps the end colours beyond that range.
	    // The whole path above 70 is therefore translucent dark and fades out below it. The opaque
	    // fills drawn next cover most of it, leaving a 2-unit band under each tab and its
	    // triangle.
	    Shader shader= new LinearGradient(0, BUTTONS_HEIGHT, 0, BUTTONS_HEIGHT + SHADOW_HEIGHT*2, Color.parseColor("#30000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP);
	    paint.setShader(shader);
	    canvas.drawPath(p, paint);
	    // The shader is cleared so the fills below use plain solid colours.
	    paint.setShader(null);
	    
	    // The left tab at the origin gets the triangle shape when it is the selected tab.
	    if(nowIndex_ == TAB_INDEX.UNIQLO_NEWS) {
	    	paint.setColor(inactiveBUttonColor_);
	    	canvas.drawPath(inactiveButtonPath_, paint);
	    } else {
	    	paint.setColor(activeButtonColor_);
	    	canvas.drawPath(activeButtonPath_, paint);
	    }
	    // Shifting the canvas by one tab width lets the right tab reuse the same origin-based
	    // paths.
	    canvas.translate(BUTTONS_WIDTH, 0);
	    if(nowIndex_ == TAB_INDEX.UNIQLO_NEWS) {
	    	paint.setColor(activeButtonColor_);
	    	canvas.drawPath(activeButtonPath_, paint);
	    } else {
	    	paint.setColor(inactiveBUttonColor_);
	    	canvas.drawPath(inactiveButtonPath_, paint);
	    }
	    
	    canvas.restore();
	    
	    paint.setTypeface(tfUniqloBold_);
	    paint.setTextSize(28*ratio_);
	    paint.setTextAlign(Paint.Align.CENTER);
	    if (tabButtonTitles!=null) {
	    	// Title colour follows BTN_STATE: INACTIVE (the selected tab) is white, PRESS is
	    	// translucent red, and ACTIVE is opaque red.
	    	paint.setColor(btnUniqloNewsState_ == BTN_STATE.INACTIVE ? activeButtonColor_ : btnUniqloNewsState_ == BTN_STATE.PRESS ? 0x90ff0000 : 0xffff0000);
	    	// Titles are centred on each tab, at x 160 and 480 design units, with the baseline at
	    	// 45.
	    	canvas.drawText(tabButtonTitles[0], BUTTONS_WIDTH/2*ratio_, 45*ratio_, paint);
	    	paint.setColor(btnMyStoreNewsState_ == BTN_STATE.INACTIVE ? activeButtonColor_ : btnMyStoreNewsState_ == BTN_STATE.PRESS ? 0x90ff0000 : 0xffff0000);
	    	canvas.drawText(tabButtonTitles[1], BUTTONS_WIDTH*3/2*ratio_, 45*ratio_, paint);
	    }
	}
	/**
	 * Turns a PRESS back into ACTIVE and leaves the INACTIVE selected tab alone, so only the tab
	 * under the latest event shows as pressed.
	 */
	private void resetStates() {
	    if (btnUniqloNewsState_ != BTN_STATE.INACTIVE) {
	    	setButtonUniqloNewsState(BTN_STATE.ACTIVE);
	    }
	    if (btnMyStoreNewsState_ != BTN_STATE.INACTIVE) {
	    	setButtonMyStoreNewsState(BTN_STATE.ACTIVE);
	    }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Event coordinates are in view pixels, so every hit test multiplies design sizes by
	    // ratio_.
	    int act = event.getAction();
	    float x = event.getX();
	    float y = event.getY();
	    switch(act) {
	        case MotionEvent.ACTION_MOVE:
	        	resetStates();
        	    // The hit area is the full 86-unit height, including the triangle and shadow
        	    // strip. Below one tab width is the left tab, below two is the right tab, and
        	    // anything further right hits neither. Only the unselected tab can become PRESS.
        	    if (y < FULL_HEIGHT * ratio_) {
        	        if (x < BUTTONS_WIDTH * ratio_) {
        	            if (btnUniqloNewsState_ != BTN_STATE.INACTIVE) {
        	            	setButtonUniqloNewsState(BTN_STATE.PRESS);
        	            }
        	        } else if (x < BUTTONS_WIDTH * ratio_ * 2) {
        	            if (btnMyStoreNewsState_ != BTN_STATE.INACTIVE) {
        	            	setButtonMyStoreNewsState(BTN_STATE.PRESS);
        	            }
        	        }
        	    }
	            break;
	        case MotionEvent.ACTION_UP:
	        	// Lifting over the already selected tab does nothing, because its state is
	        	// INACTIVE.
	        	resetStates();
	    	    if (y < FULL_HEIGHT * ratio_) {
	    	        if (x < BUTTONS_WIDTH * ratio_) {
	    	            if (btnUniqloNewsState_ != BTN_STATE.INACTIVE) {
	    	            	// The listener runs before setTabIndex, so while it runs nowIndex_
	    	            	// still names the previously selected tab.
	    	            	btnUniqloNewsEvent_.onClick();
	    	            	setTabIndex(TAB_INDEX.UNIQLO_NEWS);
	    	            }
	    	        } else if (x < BUTTONS_WIDTH * ratio_ * 2) {
	    	            if (btnMyStoreNewsState_ != BTN_STATE.INACTIVE) {
	    	            	btnMyStoreNewsEvent_.onClick();
	    	            	setTabIndex(TAB_INDEX.MYSTORE_NEWS);
	    	            }
	    	        }
	    	    }
	            break;
	        case MotionEvent.ACTION_DOWN:
	            break;
	    }
	    // Returning true for every action, even the empty ACTION_DOWN case, keeps the rest of the
	    // gesture coming to this view.
	    return true;
	}
	private void setButtonUniqloNewsState(BTN_STATE state) {
		btnUniqloNewsState_ = state;
		invalidate();
	}
	private void setButtonMyStoreNewsState(BTN_STATE state) {
		btnMyStoreNewsState_ = state;
		invalidate();
	}
	/**
	 * Selects a tab without calling any listener, so switching from code fires no onClick;
	 * onTouchEvent calls this after the listener.
	 */
	public void setTabIndex(TAB_INDEX index) {
		nowIndex_ = index;
		if(index == TAB_INDEX.UNIQLO_NEWS) {
        	setButtonUniqloNewsState(BTN_STATE.INACTIVE);
        	setButtonMyStoreNewsState(BTN_STATE.ACTIVE);
		} else {
        	setButtonUniqloNewsState(BTN_STATE.ACTIVE);
        	setButtonMyStoreNewsState(BTN_STATE.INACTIVE);
		}
		invalidate();
	}

	/**
	 * The listener replaces the no-op default and runs on a finger lift over the left tab while
	 * that tab is not selected.
	 */
	public void setOnclickButtonUniqloNewsEventListener (OnClickButtonEventListener event) {
		btnUniqloNewsEvent_ = event;
	}
	/**
	 * The listener runs on a finger lift over the right tab while that tab is not selected.
	 */
	public void setOnclickButtonMyStoreNewsEventListener (OnClickButtonEventListener event) {
		btnMyStoreNewsEvent_ = event;
	}

}
