/*
 * Lays out a full-screen registration screen with a bottom button bar, scaling every size from a
 * 640-unit design width. onFinishInflate looks up the child views by id and collects up to three
 * buttons. onMeasure derives ratio_ from the given width and sizes each child. onLayout then
 * places the children using ratio_ and their measured sizes, so measure must run before layout.
 * Any child whose id is absent stays null and is skipped in both passes.
 */
package com.dorritor.global.modules.user_registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

import java.util.ArrayList;

public class UserRegistrationFrame extends ViewGroup {
	/**
	 * Design sizes in units of a 640-wide screen; each is multiplied by ratio_ to get pixels.
	 */
	protected static final float BUTTON_WIDTH = 240f;
	protected static final float BUTTON_HEIGHT = 72f;
	protected static final float BUTTON_AREA_HEIGHT = 100f;
	protected static final float BUTTON_AREA_SHADOW = 5f;
	protected static final float BASE_WIDTH = 640f;
	
	/**
	 * Bar buttons in the order update, skip, submit, which is also their left-to-right order on
	 * screen; filled once in onFinishInflate.
	 */
	protected final ArrayList<View> buttons_ = new ArrayList<View>();
	/**
	 * Pixels per design unit, set in onMeasure as width / BASE_WIDTH; stays 1 until the first
	 * measure pass.
	 */
	protected float ratio_ = 1f;
	protected View mainView_;
	protected View menuAreaBackground_;
	protected View menuAreaShadow_;
	protected View numericKeyboadArea_;
	protected View sexPickerArea_;
	protected View birthdayPickerArea_;
    protected View activityIndicatorOverLay_;
    
    public UserRegistrationFrame(Context context) {
    	super(context);
    	init(context);
	}
    
    public UserRegistrationFrame(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	init(context);
    }

    public UserRegistrationFrame(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	init(context);
    }
    
    protected void init(Context context) {
    	// The frame paints nothing itself; only its children draw.
    	setWillNotDraw(true);
    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	
    	mainView_ = this.findViewById(R.id.tutorial_frame_main);
    	menuAreaBackground_ = this.findViewById(R.id.tutorial_frame_menu_area_background);
    	menuAreaShadow_ = this.findViewById(R.id.tutorial_frame_menu_area_shadow);
    	numericKeyboadArea_ = this.findViewById(R.id.number_pad_keyboard_area);
    	sexPickerArea_ = this.findViewById(R.id.sex_picker_area);
    	birthdayPickerArea_ = this.findViewById(R.id.birthday_picker_area);
        activityIndicatorOverLay_ = this.findViewById(R.id.activity_indicator_overlay);
    	
    	View v;
    	// Missing buttons are left out, so the bar width is divided only among buttons present in
    	// the layout.
    	v = this.findViewById(R.id.update_button);
    	if (v != null) buttons_.add(v);
    	v = this.findViewById(R.id.skip_button);
    	if (v != null) buttons_.add(v);
    	v = this.findViewById(R.id.submit_button);
    	if (v != null) buttons_.add(v);
    }
	
    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
    	if (mainView_ != null) {
    		mainView_.layout(0, 0, mainView_.getMeasuredWidth(), mainView_.getMeasuredHeight());
    	}
    	if (menuAreaBackground_ != null) {
    		int x = 0;
        	// The bar background fills the bottom BUTTON_AREA_HEIGHT * ratio_ pixels, e.g. 200 px
        	// when ratio_ is 2.
        	int y = (int) (getMeasuredHeight() - BUTTON_AREA_HEIGHT * ratio_);
        	menuAreaBackground_.layout(x, y, x + menuAreaBackground_.getMeasuredWidth(), 
        			y + menuAreaBackground_.getMeasuredHeight());
        }
    	if (menuAreaShadow_ != null) {
    		int x = 0;
        	// The shadow sits directly above the bar: its top is 105 * ratio_ from the bottom and
        	// onMeasure gives it 5 * ratio_ height, so its bottom meets the bar's top.
        	int y = (int) (getMeasuredHeight() - (BUTTON_AREA_HEIGHT + BUTTON_AREA_SHADOW) * ratio_);
        	menuAreaShadow_.layout(x, y, x + menuAreaShadow_.getMeasuredWidth(), 
        			y + menuAreaShadow_.getMeasuredHeight());
        }
    	
    	// Non-GONE buttons are counted first so each visible button gets an equal slot of the
    	// width.
    	int buttonCount = 0;
    	int i;
    	for (i = 0; i < buttons_.size(); ++i) {
    		View button = buttons_.get(i);
    		if (button.getVisibility() != View.GONE) {
    			++buttonCount;
			}
    	}
    	
    	int idx = 0;
    	for (i = 0; i < buttons_.size(); ++i) {
    		View button = buttons_.get(i);
    		if (button.getVisibility() != View.GONE) {
    			// Inside this branch at least one button is visible, so buttonCount is never zero
    			// here.
    			int tmp = getMeasuredWidth() / buttonCount;
    	    	// Centers each button in its slot: width 1280 gives ratio_ 2, and with two visible
    	    	// buttons tmp is 640, so the 480-px buttons start at x 80 and 720.
    	    	int x = (int) (tmp * idx + (tmp - BUTTON_WIDTH * ratio_) / 2f);
    	    	// Buttons sit 14 * ratio_ below the bar's top, e.g. 28 px at ratio_ 2.
    	    	int y = (int) (getMeasuredHeight() - BUTTON_AREA_HEIGHT * ratio_ + 14 * ratio_);
    	    	button.layout(x, y, x + button.getMeasuredWidth(), y + button.getMeasuredHeight());
    	    	++idx;
			}
    	}
    	
    	// The keyboard and both pickers are anchored to the bottom edge at full width with their
    	// own measured height, so they overlap the bar and one another.
    	if (numericKeyboadArea_ != null) {
    		numericKeyboadArea_.layout(0, getMeasuredHeight() - numericKeyboadArea_.getMeasuredHeight(), 
    				getMeasuredWidth(), getMeasuredHeight());
    	}
    	if (sexPickerArea_ != null) {
    		sexPickerArea_.layout(0, getMeasuredHeight() - sexPickerArea_.getMeasuredHeight(), 
    				getMeasuredWidth(), getMeasuredHeight());
    	}
    	if (birthdayPickerArea_ != null) {
    		birthdayPickerArea_.layout(0, getMeasuredHeight() - birthdayPickerArea_.getMeasuredHeight(), 
    				getMeasuredWidth(), getMeasuredHeight());
    	}
    	// The overlay covers the whole frame, but only while it is not GONE.
    	if (activityIndicatorOverLay_ != null && activityIndicatorOverLay_.getVisibility() != View.GONE) {
            activityIndicatorOverLay_.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int w = MeasureSpec.getSize(widthMeasureSpec);
    	int h = MeasureSpec.getSize(heightMeasureSpec);
    	
    	// ratio_ must be set before any child is measured, and onLayout reuses this value.
    	ratio_ = w / BASE_WIDTH;
    	
    	if (mainView_ != null) {
    		mainView_.measure(
    				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
    				MeasureSpec.makeMeasureSpec(h - (int) (ratio_ * BUTTON_AREA_HEIGHT), MeasureSpec.EXACTLY));
    	}
    	
    	if (menuAreaBackground_ != null) {
    		menuAreaBackground_.measure(
	    			MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
	    			MeasureSpec.makeMeasureSpec((int) (ratio_ * BUTTON_AREA_HEIGHT), MeasureSpec.EXACTLY));
    	}
    	if (menuAreaShadow_ != null) {
	    	menuAreaShadow_.measure(
	    			MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
	    			MeasureSpec.makeMeasureSpec((int) (ratio_ * BUTTON_AREA_SHADOW), MeasureSpec.EXACTLY));
    	}
    	for (int i = 0; i < buttons_.size(); ++i) {
    		View button = buttons_.get(i);
    		if (button.getVisibility() != View.GONE) {
    			// Buttons get a fixed scaled size of 240 by 72 design units, whatever their
    			// content.
    			button.measure(
    					MeasureSpec.makeMeasureSpec((int) (BUTTON_WIDTH * ratio_), MeasureSpec.EXACTLY),
    					MeasureSpec.makeMeasureSpec((int) (BUTTON_HEIGHT * ratio_), MeasureSpec.EXACTLY));
			}
    	}
    	
    	if (numericKeyboadArea_ != null) {
    		numericKeyboadArea_.measure(
	    			MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
	    			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    	}
    	if (sexPickerArea_ != null) {
    		sexPickerArea_.measure(
	    			MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
	    			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    	}
    	if (birthdayPickerArea_ != null) {
    		birthdayPickerArea_.measure(
	    			MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
	    			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    	}
    	if (activityIndicatorOverLay_ != null && activityIndicatorOverLay_.getVisibility() != View.GONE) {
            activityIndicatorOverLay_.measure(
                        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    	// The frame always takes the full size offered, using only the sizes of the specs and not
    	// their modes.
    	setMeasuredDimension(w, h);
    }
}
