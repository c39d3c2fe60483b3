/*
 * Shows a note text inside a padded box and turns one word of it into a link that opens url_
 * through an external app. configureAttributes reads the note and the target word from XML
 * attributes, and onFinishInflate builds the text once the note view exists. The click handler
 * reads url_ only when tapped, so setUrl may be called after inflation. onLayout computes the box
 * that onDraw fills.
 */
package com.dorritor.global.modules.user_registration;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.ScalableLinearLayout;

/**
 * 
 * Container showing a registration note with a linked word. Draws a white box on a gray background.
 *
 */
public class UserRegistrationInnerContainerView extends ScalableLinearLayout {
	    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	    private Rect boxRect_ = new Rect();
	    /**
	     * Note text from XML; it stays null with the single-argument constructor, in which case
	     * the note view is left untouched.
	     */
	    private String userRegistrationNote_;
	    /**
	     * The word to link; never null, and an empty value means no link.
	     */
	    private String targetWord_ = "";
	    private int targetWordIndex_;
	    private TextView noteView_;
		private String url_;
	    
	    public UserRegistrationInnerContainerView(Context context) {
	        super(context);
	    }
	    
	    public UserRegistrationInnerContainerView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        configureAttributes(attrs);
	    }
	    
	    public UserRegistrationInnerContainerView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        configureAttributes(attrs);
	    }
	    
	    protected void configureAttributes(AttributeSet attrs) {
	    	TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
	    	
	    	// styleable indices of the note text and the word to link
	    	userRegistrationNote_ = a.getString(18);
	    	targetWord_ = a.getString(17);
	    	if (targetWord_ == null) {
	    		targetWord_ = "";
	    	}
	    	
	    	a.recycle();
	    }
	    
	    @Override
	    protected void onFinishInflate(){
	    	super.onFinishInflate();
	    	
	        noteView_ = (TextView)findViewById(R.id.note);
	        if (noteView_ != null && userRegistrationNote_!= null) {
	        	// indexOf finds only the first occurrence; an empty word matches at 0, which the
	        	// length check below rejects.
	        	targetWordIndex_ = userRegistrationNote_.indexOf(targetWord_);
	        	if (targetWordIndex_ > -1 && targetWord_.length() > 0) {
	        		addLinkToWordInNote();
	        	}
	        	else {
	        		noteView_.setText(userRegistrationNote_);
	        	}
	        }
	    }
	    
	    private void addLinkToWordInNote() {
	    	SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
	    	stringBuilder.append(userRegistrationNote_);
	    	// Example: the note "Read the terms" with the word "terms" gives index 9 and a span
	    	// over characters 9 to 14.
	    	stringBuilder.setSpan(
	    			new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							openUrl(getContext(), url_);
						}
					}, 
					targetWordIndex_, 
					targetWordIndex_+targetWord_.length(), 
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	
	    	noteView_.setText(stringBuilder);
	    	// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
	    	noteView_.setMovementMethod(LinkMovementMethod.getInstance());
		}
	    
	    protected void openUrl(Context context, String urlAsString) {
	    	// The parsed address is handed to StoryManager as an ACTION_VIEW intent rather than
	    	// started here.
	    	Uri url = Uri.parse(urlAsString);
	    	
	        if (url != null) {
	            Intent intent = new Intent(Intent.ACTION_VIEW, url);
	            StoryManager.getInstance().openExternalApp(intent);
	        }
		}
	    
	    @Override
	    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	        super.onLayout(changed, left, top, right, bottom);

	        // The box is inset 12.606 horizontally and 14.333 vertically, scaled by the inherited
	        // mScaleFactor; e.g. a factor of 2 on a 400-px width gives left 25 and right 374.
	        boxRect_.left = (int) (12.606f * mScaleFactor);
	        boxRect_.top = (int) (14.333f * mScaleFactor);
	        boxRect_.right = (int) ((right - left) - 12.606f * mScaleFactor);
	        boxRect_.bottom = (int) ((bottom - top) - 14.333f * mScaleFactor);
	    }

	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        
	        // The whole canvas is painted first, then the box is drawn on top of it.
	        canvas.drawColor(0xffececec);
	        
	        paint_.setColor(0xffffffff);
	        
	        canvas.drawRect(boxRect_, paint_);
	    }
	    
	    @Deprecated
	    public void setUrl(String url) {
	    	url_ = url;
	    }
}
