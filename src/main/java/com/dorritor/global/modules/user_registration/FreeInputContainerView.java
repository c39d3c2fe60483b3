/*
 * Draws a light input panel with thin border lines, plus an optional round clear button, scaled
 * from a 596-unit base width. onMeasure sets ratio_ from the width inside the padding, and onDraw
 * uses ratio_ to place and size the clear button. onTouchEvent treats any touch in a strip at the
 * right edge, as wide as the view is tall, as a clear-button touch. In that strip it shows the
 * pressed colour and calls the registered listener on release; touches elsewhere go to the parent
 * layout. setClearButtonVisibled only stores the flag, so the button appears or disappears on the
 * next redraw.
 */
package com.dorritor.global.modules.user_registration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.views.ScalableLayout;

public class FreeInputContainerView extends ScalableLayout {

	/**
	 * X-shaped outline in base units, centred near (19,19) to sit inside the circle drawn in
	 * onDraw; scaled by ratio_ at draw time.
	 */
	private static final Path CLEAR_BUTTON = new Path();

	/**
	 * Reference width for scaling: a content width of 298 px gives ratio_ = 298 / 596 = 0.5.
	 */
	private static final float BASE_WIDTH = 596;
	private static final float CLEAR_BUTTON_HEIGHT = 40;
	private static final float CLEAR_BUTTON_RIGHT_MARGIN = 14;
	
	private boolean clearButtonPressed_;
	
	private boolean clearButtonVisibled_;
	
	/**
	 * Starts at 1 so a draw before the first measure uses unscaled base units.
	 */
	private float ratio_ = 1;
	
	private Rect rect_ = new Rect();
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	private OnClickListener onClearButtonClickedListener_;

	static {
		CLEAR_BUTTON.moveTo(12, 10);
		CLEAR_BUTTON.lineTo(10, 12);
		CLEAR_BUTTON.lineTo(17, 19);
		CLEAR_BUTTON.lineTo(10, 26);
		CLEAR_BUTTON.lineTo(12, 28);
		CLEAR_BUTTON.lineTo(19, 21);
		CLEAR_BUTTON.lineTo(26, 28);
		CLEAR_BUTTON.lineTo(28, 26);
		CLEAR_BUTTON.lineTo(21, 19);
		CLEAR_BUTTON.lineTo(28, 12);
		CLEAR_BUTTON.lineTo(26, 10);
		CLEAR_BUTTON.lineTo(19, 17);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public FreeInputContainerView(final Context context) {
		super(context);
		init(context);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param attrs
	 */
	public FreeInputContainerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public FreeInputContainerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		// Clears the will-not-draw flag so the framework calls onDraw for this layout; without it
		// the panel and clear button are not painted.
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
		rect_.left = getPaddingLeft();
		rect_.right = getMeasuredWidth() - getPaddingRight();
		rect_.top = getPaddingTop();
		rect_.bottom = getMeasuredHeight() - getPaddingTop();

		paint_.setColor(0xfffafafa);
		
		// Fills the padded area with the panel background before the edge lines are drawn over it.
		canvas.drawRect(rect_, paint_);
	
		// 上
		rect_.left = getPaddingLeft();
		rect_.right = getMeasuredWidth() - getPaddingRight();
		rect_.top = getPaddingTop();
		// The top edge is two 1 px rows, a darker one and then a lighter one just below it.
		rect_.bottom = rect_.top + 1; 
		paint_.setColor(0xffcbcbcb);
		canvas.drawRect(rect_, paint_);
		rect_.top += 1;
		rect_.bottom = rect_.top + 1; 
		paint_.setColor(0xffe2e2e2);
		canvas.drawRect(rect_, paint_);
		
		// 左
		rect_.left = getPaddingLeft();
		rect_.right = rect_.left + 1;
		rect_.top = getPaddingTop();
		// The side lines run to the full measured height and ignore bottom padding.
		rect_.bottom = getMeasuredHeight(); 
		paint_.setColor(0xffe2e2e2);
		canvas.drawRect(rect_, paint_);

		// 右
		rect_.left = getMeasuredWidth() - 1 - getPaddingRight();
		rect_.right = rect_.left + 1;
		rect_.top = getPaddingTop();
		rect_.bottom = getMeasuredHeight(); 
		paint_.setColor(0xffe2e2e2);
		canvas.drawRect(rect_, paint_);
		
		if (isClearButtonVisibled()) {
			canvas.save();
			// Positions the 40-unit button box from the right edge, including padding, and centres
			// it vertically; e.g. width 640, height 80, ratio 1 gives x = 640 - 54 = 586, y = (80
			// - 40) / 2 = 20.
			canvas.translate(getMeasuredWidth() - (CLEAR_BUTTON_RIGHT_MARGIN + CLEAR_BUTTON_HEIGHT)*ratio_, (getMeasuredHeight() - CLEAR_BUTTON_HEIGHT*ratio_) / 2);
			canvas.scale(ratio_, ratio_);
			// Gray while a press is held, light grey otherwise; the flag is set by
			// setClearButtonPressed from touch events.
			paint_.setColor(clearButtonPressed_ ? Color.GRAY : (0xffcccccc));
			canvas.drawCircle(18.998F, 18.998F, 18.641F, paint_);
			paint_.setColor(0xffeeeeee);
			canvas.drawPath(CLEAR_BUTTON, paint_);
			canvas.restore();
		}
		
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int w = View.MeasureSpec.getSize(widthMeasureSpec);
		// Ratio of content width to the base width, e.g. width 616 with 10 px padding on each side
		// gives 596 / 596 = 1.
		ratio_ = (w - getPaddingLeft() - getPaddingRight()) / BASE_WIDTH;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean result = true;
		// Hit strip is a square at the right end: width 600 and height 80 take any x above 520.
		// Every action in it is consumed, including moves that change nothing.
		if (event.getX() > getMeasuredWidth() - getMeasuredHeight()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setClearButtonPressed(true);
				break;
			case MotionEvent.ACTION_UP:
				// Release inside the strip clears the pressed look first, then notifies the
				// listener if one is set.
				setClearButtonPressed(false);
				if (onClearButtonClickedListener_ != null) {
					onClearButtonClickedListener_.onClick(this);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				setClearButtonPressed(false);
				break;
			}
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}

	/**
	 * クリアボタン押下時に呼ばれるリスナを取得します。
	 * @return リスナ
	 */
	public OnClickListener getOnClearButtonClickedListener() {
		return onClearButtonClickedListener_;
	}
	
	/**
	 * クリアボタン押下時に呼ばれるリスナをセットします。
	 * @param onClearButtonClickedListener リスナ
	 */
	public void setOnClearButtonClickedListener(OnClickListener onClearButtonClickedListener) {
		onClearButtonClickedListener_ = onClearButtonClickedListener;
	}

	/**
	 * Repaints so onDraw switches between the pressed and normal button colours.
	 */
	private void setClearButtonPressed(boolean clearButtonPressed) {
		clearButtonPressed_ = clearButtonPressed;
		invalidate();
	}
	
	/**
	 * クリアボタンが表示されているかを取得します。
	 * @return クリアボタンが表示されていればtrue
	 */
	public boolean isClearButtonVisibled() {
		return clearButtonVisibled_;
	}
	
	/**
	 * クリアボタンを表示するか否かを設定します。
	 * @param clearButtonVisibled
	 */
	public void setClearButtonVisibled(boolean clearButtonVisibled) {
		this.clearButtonVisibled_ = clearButtonVisibled;
	}
}
