/*
 * Draws a tappable row with an optional text label on the left and a right-arrow path on the
 * right, all scaled from a 616-unit design width. onMeasure fixes the scale, onSizeChanged
 * rebuilds the arrow path with it, and onDraw paints the text and arrow. While a touch is in
 * progress, onDraw also fills the background. Touch state is set from onTouchEvent or setTouching,
 * and both trigger a redraw.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

	public class StoreLocatorDetailRightArrowButtonView extends View {
	
	/** ベースのimageサイズ */
	private static final float BASE_WIDTH = 616.0f;
	
	/** 描画の倍率 */
	private float mScale = 1.0f;
	
	/** Paint */
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Holds x,y pairs in design units; the first pair starts the path and each later pair adds a
	 * line segment.
	 */
	private static final float[] RIGHT_ARROW_MARKER = {
		596f,23f,
		583f,10.062f,
		578.500f,14.5f,
		587f,23f,
		578.500f,31.438f,
		583f,35.938f
	};
	private Path mRightArrowMarker = new Path();
	
	private String mText;

	private boolean mTouching = false;
	
	
	public StoreLocatorDetailRightArrowButtonView(Context context) {
		super(context);
	}

	public StoreLocatorDetailRightArrowButtonView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}
	
	public StoreLocatorDetailRightArrowButtonView(Context context,AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	    initFromAttributes(context, attrs);
	}
	
	private void initFromAttributes(Context context,AttributeSet attrs) {
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		// Only the text comes from XML; the context-only constructor leaves it null, so only the
		// arrow is drawn.
		mText = attributes.getString(14);
		attributes.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// Uses both spec sizes as they are, whatever the mode. Example: a 308 px width gives scale
		// 0.5.
		mScale = w / BASE_WIDTH;
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Built here with the scale from onMeasure, so the measure pass must come first. At scale
		// 0.5 the first point 596,23 becomes 298,11.5.
		mRightArrowMarker.reset();
		for (int i = 0; i < (RIGHT_ARROW_MARKER.length/2); i++) {
			float x = RIGHT_ARROW_MARKER[(i * 2) + 0] * mScale;
			float y = RIGHT_ARROW_MARKER[(i * 2) + 1] * mScale;
			if (i == 0) {
				mRightArrowMarker.moveTo(x, y);
			} else {
				mRightArrowMarker.lineTo(x, y);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// ボタン押した時は背景を灰色にする
		if ( mTouching ) {
			// 背景
			canvas.drawColor(0xffcccccc);
		}
		
		// テキスト
		if(mText != null){
			mPaint.setColor(0xff444444);
			mPaint.setTextSize(21.6594f * mScale);
			canvas.drawText(mText, 25.0604f * mScale, 31.877f * mScale, mPaint);
		}
		// 矢印
		mPaint.setColor(0xff666666);
		// The paint keeps its default fill style, so the open polyline is filled as a closed
		// shape.
		canvas.drawPath(mRightArrowMarker, mPaint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a down event sets the pressed look; moving off the view leaves it set until an up
		// or cancel event.
		switch ( event.getActionMasked() ) {
			case MotionEvent.ACTION_DOWN:		// タッチ開始
			{
				this.setTouching(true);
			}
			break;
			case MotionEvent.ACTION_UP:			// タッチ終了（通常）
	        case MotionEvent.ACTION_CANCEL:		// タッチ終了（画面外など特殊）
	        {
				this.setTouching(false);
	        }
	        break;
		}
		// Returns the base result so clicks and other standard handling still work.
		return super.onTouchEvent(event);
	}
	
	public String getText(){
		return mText;
	}
	
	public void setText(String text){
		mText = text;
		invalidate();
	}
	
	public boolean isTouching() {
		return mTouching;
	}
	
	public void setTouching(boolean touching) {
		mTouching = touching;
		invalidate();
	}
}
