/*
 * Draws a map balloon that scales from a 640-unit design width to whatever width it is measured
 * at, and turns taps on its two icon buttons into listener calls. onMeasure derives ratio_ and the
 * background, icon and text rects, which rendering and onTouchEvent then read. Rendering picks a
 * background by balloon mode, tints the buttons by state, then wraps the title into lines and
 * shrinks the font until it fits. Touch handling updates the button states, and each state or mode
 * setter calls invalidate so the next draw reflects the change.
 */
package com.dorritor.global.modules.store_locator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

import java.util.ArrayList;
import java.util.List;

public class MapBalloonView extends View 
{
	public interface OnClickButtonEventListener 
	{
		void	onClick();
	}
	
	public enum BTN_STATE
	{
		ACTIVE			,
		INACTIVE		,
		PRESS			,
	}
	
	public enum BALLOON_MODE
	{
		FULL			,
		NOICON			,
	}
	
	/**
	 * Every pixel constant below is in design units at this width; multiply by ratio_ to get
	 * screen pixels.
	 */
	private static final int BASE_WIDTH			= 640;
	/**
	 * Touches left of this x (scaled) belong to the left button and the rest to the right, so the
	 * split sits between icon1 (44..98) and icon2 (388..442).
	 */
	private static final int BUTTON_LEFT_WIDTH	= 150;
	
	private static final int BALLOON_WIDTH_FULL		= 486;
	private static final int BALLOON_WIDTH_NOICON	= 358;
	private static final int BALLOON_HEIGHT			= 157;
	private static final int ICON_SIZE				= 54;
	
	
	
	private Canvas canvas_;
	private Paint paint_;
	private Drawable bgDrawableFull_;
	private Drawable bgDrawableNoicon_;
	private Drawable btnLeftDrawable_;
	private Drawable btnRightDrawable_;
	private Typeface tfUniqloRegular_;

	private float ratio_;
	private final Rect bgRectFull_		= new Rect();
	private final Rect bgRectNoicon_	= new Rect();
	private final Rect icon1Rect_		= new Rect();
	private final Rect icon2Rect_		= new Rect();
	private OnClickButtonEventListener btnLeftEvent_;
	private OnClickButtonEventListener btnRightEvent_;
	
	private BALLOON_MODE balloonMode_;
	private BTN_STATE btnLeftState_;
	private BTN_STATE btnRightState_;

	private String title_;
	

	/**
	 * The no-op listeners let onTouchEvent call onClick without null checks before any listener is
	 * set.
	 */
	public MapBalloonView(final Context context) 
	{
		super(context);
		paint_			= new Paint(Paint.ANTI_ALIAS_FLAG);
		balloonMode_	= BALLOON_MODE.FULL;
		btnLeftState_	= BTN_STATE.ACTIVE;
		btnRightState_	= BTN_STATE.ACTIVE;
		btnLeftEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		btnRightEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		init(context);
	}

	public MapBalloonView(final Context context, final AttributeSet attrs, final int defStyle) 
	{
		super(context, attrs, defStyle);
		paint_			= new Paint(Paint.ANTI_ALIAS_FLAG);
		balloonMode_	= BALLOON_MODE.FULL;
		btnLeftState_	= BTN_STATE.ACTIVE;
		btnRightState_	= BTN_STATE.ACTIVE;
		btnLeftEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		btnRightEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		init(context);
	}

	public MapBalloonView(final Context context, final AttributeSet attrs) 
	{
		super(context, attrs);
		paint_			= new Paint(Paint.ANTI_ALIAS_FLAG);
		balloonMode_	= BALLOON_MODE.FULL;
		btnLeftState_	= BTN_STATE.ACTIVE;
		btnRightState_	= BTN_STATE.ACTIVE;
		btnLeftEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		btnRightEvent_	= new OnClickButtonEventListener() 
		{
			@Override public void onClick() 		{}
		};
		init(context);
	}

	@SuppressWarnings("deprecation")
	private void	init(final Context context) 
	{
		final Resources res = getResources();
		bgDrawableFull_		= res.getDrawable(R.drawable.map_balloon_full);
		bgDrawableNoicon_	= res.getDrawable(R.drawable.map_balloon_noicon);
		btnLeftDrawable_	= res.getDrawable(R.drawable.map_balloon_icon_1);
		btnRightDrawable_	= res.getDrawable(R.drawable.map_balloon_icon_2);
		// Skipped in the layout editor, which leaves the typeface null there.
		if(isInEditMode() == false) tfUniqloRegular_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_NORMAL);
		
		// Gives the editor preview a title to draw, since rendering reads title_ on every draw.
		if(isInEditMode())	title_	= "TITLE";
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) 
	{
		final int  w 	= MeasureSpec.getSize(widthMeasureSpec);
		final int  h 	= MeasureSpec.getSize(heightMeasureSpec);
		
		// Only the width spec drives layout. For example, a width of 320 gives ratio_ 0.5, a
		// background rect of 0,0 to 243,78 and icon1 at 22,28 to 49,55.
		ratio_	=  (float)w / BASE_WIDTH;
		
		bgRectFull_.left	= 0;
		bgRectFull_.top		= 0;
		bgRectFull_.right	= (int)(ratio_ * BALLOON_WIDTH_FULL);
		bgRectFull_.bottom	= (int)(bgRectFull_.top + ratio_ * BALLOON_HEIGHT);
		
		// The no-icon background is narrower and shifted right by 64 units, so it sits inside the
		// full balloon's area.
		bgRectNoicon_.left	= (int)(64 * ratio_);
		bgRectNoicon_.top	= 0;
		bgRectNoicon_.right	= (int)(bgRectNoicon_.left + BALLOON_WIDTH_NOICON * ratio_);
		bgRectNoicon_.bottom= (int)(bgRectNoicon_.top + ratio_ * BALLOON_HEIGHT);
		
		icon1Rect_.left 	= (int)(bgRectFull_.left + 44 * ratio_);
		icon1Rect_.top	 	= (int)(bgRectFull_.top + 56 * ratio_);
		icon1Rect_.right	= (int)(icon1Rect_.left + ratio_ * ICON_SIZE);
		icon1Rect_.bottom	= (int)(icon1Rect_.top + ratio_ * ICON_SIZE);
		
		icon2Rect_.left 	= (int)(bgRectFull_.left + 388 * ratio_);
		icon2Rect_.top	 	= (int)(bgRectFull_.top + 56 * ratio_);
		icon2Rect_.right	= (int)(icon2Rect_.left + ratio_ * ICON_SIZE);
		icon2Rect_.bottom	= (int)(icon2Rect_.top + ratio_ * ICON_SIZE);
		
		// The view always reports the full balloon size, even in NOICON mode.
		setMeasuredDimension((int)(ratio_ * BALLOON_WIDTH_FULL), (int)(ratio_ * BALLOON_HEIGHT));
	}
	
	/**
	 * Call this before the first draw outside edit mode, because rendering reads title_.length()
	 * without a null check.
	 */
	public void	setTitle(final String title)
	{
		title_	= title;
		invalidate();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) 
	{
		super.onDraw(canvas);
		// Only the first canvas passed to onDraw is kept.
		if(canvas_ == null)	canvas_ = canvas;
		rendering(canvas);
	}

	private void	rendering(final Canvas canvas)
	{
		if(canvas == null) return;
		
		// From here on, title_ must be non-null.
		setBackgroundColor(Color.TRANSPARENT);
		
		if(balloonMode_ == BALLOON_MODE.NOICON)
		{
			if(bgDrawableNoicon_ != null)
			{
				bgDrawableNoicon_.setBounds(bgRectNoicon_);
				bgDrawableNoicon_.draw(canvas);
			}
		}
		else
		{
			// Alpha and filter are reset on every draw because the drawables keep them between
			// draws, so a button that became ACTIVE again would otherwise stay dimmed or tinted.
			btnLeftDrawable_.setAlpha(255);
			btnLeftDrawable_.clearColorFilter();
			btnRightDrawable_.setAlpha(255);
			btnRightDrawable_.clearColorFilter();
			if(btnLeftState_ == BTN_STATE.INACTIVE)
			{
				// Alpha 100 of 255 dims an inactive button.
				btnLeftDrawable_.setAlpha(100);
			}
			else
			if(btnLeftState_ == BTN_STATE.PRESS)
			{
				// A grey SRC_ATOP filter tints only the icon's opaque pixels while it is pressed.
				btnLeftDrawable_.setColorFilter(0xff888888, PorterDuff.Mode.SRC_ATOP);
			}
			if(btnRightState_ == BTN_STATE.INACTIVE)
			{
				btnRightDrawable_.setAlpha(100);
			}
			else
			if(btnRightState_ == BTN_STATE.PRESS)
			{
				btnRightDrawable_.setColorFilter(0xff888888, PorterDuff.Mode.SRC_ATOP);
			}
		
			if(bgDrawableFull_ != null)
			{
				bgDrawableFull_.setBounds(bgRectFull_);
				bgDrawableFull_.draw(canvas);
			}
			
			if(btnLeftDrawable_ != null)
			{
				btnLeftDrawable_.setBounds(icon1Rect_);
				btnLeftDrawable_.draw(canvas);
			}
			
			if(btnRightDrawable_ != null)
			{
				btnRightDrawable_.setBounds(icon2Rect_);
				btnRightDrawable_.draw(canvas);
			}
		}
		final float baseTextSize	= 24 * ratio_;
		float textSize						= baseTextSize ;
		// Lines wrap at 265 design units, less one textSize of slack in the check below.
		int maxWidth						= (int)(ratio_ * 265);
		List<String> titles 				= new ArrayList<String>();
		String drawStr						= "";
		paint_.setTextSize(textSize);
		
		// タイトル文字数の調整(文字数が多く、行数が３行を超えそうな場合にフォントサイズを調整)
		boolean textSizeProcessingEnd		= true;
		int  nowMaxLineSize					= 3;
		final int MAX_ITERATION 			= 10;
		int  currentIteration				= 0;
		// Each pass splits the title character by character, and the flag clears only when the
		// last character is reached. An empty title never clears it, so the loop runs all 10
		// passes and draws nothing.
		while(textSizeProcessingEnd && ++currentIteration <= MAX_ITERATION)
		{
			titles						= new ArrayList<String>();
			drawStr						= "";
			paint_.setTextSize(textSize);
			for(int j = 0; j < title_.length(); j++)
			{
				drawStr	+= title_.charAt(j);
				// The last character ends the pass before the width check, so it always stays on
				// the current line even if that line is too wide.
				if(j == title_.length() - 1)
				{
					titles.add(drawStr);
					textSizeProcessingEnd	= false;
					break;
				}
				if(paint_.measureText(drawStr) > maxWidth - textSize)
				{
					titles.add(drawStr);
					drawStr	= "";
					// Needing more than nowMaxLineSize-1 lines restarts the pass with a smaller
					// font. With base 24 the size goes 16, then 12, then 9.6, allowing one more
					// line each time.
					if(titles.size() >= nowMaxLineSize - 1)
					{
						textSize = 2 * baseTextSize / nowMaxLineSize;
						nowMaxLineSize++;
						break;
					}
				}
			}
		}
		 
		paint_.setColor(0xffffffff);
		paint_.setTypeface(tfUniqloRegular_);
		
		// Lines step by the final text size.
		final float lineSpacing	= textSize;
		final int textTopOffset = 57;
		final int textLeftOffset = 111;
		for(int i = 0; i < titles.size(); i++)
		{
			// One line is lowered by 1.5 line heights. Lines that exactly reach nowMaxLineSize-1
			// start one line height below the top offset. Fewer lines after a shrink get extra top
			// padding: with base 24, size 16 and 2 lines, that is (48-32)*1.5 = 24.
			if(titles.size() <= 1)
				canvas.drawText(titles.get(i), bgRectFull_.left + textLeftOffset * ratio_, (int)(bgRectFull_.top + textTopOffset * ratio_ + lineSpacing * 1.5), paint_);
			else if(titles.size() <= 2 && titles.size() == nowMaxLineSize - 1)
				canvas.drawText(titles.get(i), bgRectFull_.left + textLeftOffset * ratio_, (int)(bgRectFull_.top + textTopOffset * ratio_ + textSize + i * lineSpacing), paint_);
			else
			if(titles.size() == nowMaxLineSize - 1)
				canvas.drawText(titles.get(i), bgRectFull_.left + textLeftOffset * ratio_, (int)(bgRectFull_.top + textTopOffset * ratio_ + textSize + i * lineSpacing), paint_);
			else
				canvas.drawText(titles.get(i), bgRectFull_.left + textLeftOffset * ratio_, (int)(bgRectFull_.top + textTopOffset * ratio_ + (2 * baseTextSize - titles.size() * textSize) * 3/ 2.0f + i * lineSpacing), paint_);
		}
		
	}
	

	
	public void		setOnclickLeftButtonEventListener(final OnClickButtonEventListener event)
	{
		btnLeftEvent_	= event;
	}
	
	public void		setOnclickRightButtonEventListener(final OnClickButtonEventListener event)
	{
		btnRightEvent_	= event;
	}

	/**
	 * Only non-inactive buttons go back to ACTIVE, so a button set INACTIVE stays that way through
	 * touches.
	 */
	private void	resetStates()
	{
		if(btnLeftState_ != BTN_STATE.INACTIVE)
		setButtonLeftState(BTN_STATE.ACTIVE);
		if(btnRightState_ != BTN_STATE.INACTIVE)
		setButtonRightState(BTN_STATE.ACTIVE);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) 
	{
		// In NOICON mode no buttons are drawn, so taps are not mapped to them.
		if(balloonMode_ == BALLOON_MODE.NOICON) return super.onTouchEvent(event);
		
		final int action 	= event.getAction();
		final float x		= event.getX();
		final float y		= event.getY();

		// PRESS is set only on ACTION_MOVE. ACTION_DOWN falls through to the superclass without
		// changing any state.
		if(action == MotionEvent.ACTION_MOVE) 
		{
			resetStates();
			// The split between buttons uses BUTTON_LEFT_WIDTH scaled by ratio_, like the drawing
			// rects.
			if(y <= bgRectFull_.top || y >= bgRectFull_.bottom) {}
			else
			if(x < bgRectFull_.left + BUTTON_LEFT_WIDTH * ratio_)
			{
				if(btnLeftState_ != BTN_STATE.INACTIVE)
				setButtonLeftState(BTN_STATE.PRESS);
			}
			else
			{
				if(btnRightState_ != BTN_STATE.INACTIVE)
				setButtonRightState(BTN_STATE.PRESS);
			}			
		}
		else
		if(action == MotionEvent.ACTION_UP) 
		{
			// On release the pressed tint is cleared first, then the listener for the side under
			// the finger fires, unless that button is INACTIVE.
			resetStates();
			if(y <= bgRectFull_.top || y >= bgRectFull_.bottom) {}
			else
			if(x < bgRectFull_.left + BUTTON_LEFT_WIDTH * ratio_)
			{
				if(btnLeftState_ != BTN_STATE.INACTIVE)
				btnLeftEvent_.onClick();
			}
			else
			{
				if(btnRightState_ != BTN_STATE.INACTIVE)
				btnRightEvent_.onClick();
			}			
		}
		return super.onTouchEvent(event);
	}
	
	
	/**
	 * In NOICON mode only the smaller background and the title are drawn, and touches skip the
	 * button logic.
	 */
	public void		setBalloonMode(final BALLOON_MODE mode)
	{
		balloonMode_	= mode;
		invalidate();
	}

	public void		setButtonLeftState(final BTN_STATE state)
	{
		btnLeftState_	= state;
		invalidate();
	}
	
	public void		setButtonRightState(final BTN_STATE state)
	{
		btnRightState_	= state;
		invalidate();
	}
}
