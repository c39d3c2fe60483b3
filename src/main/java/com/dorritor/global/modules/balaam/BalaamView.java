/*
 * Custom view that paints red tiles, each with a shadow and a white logo. If the view's width,
 * scaled to a 320-unit-wide display, is under 100 it draws one tile filling the view; otherwise it
 * splits the view into a 2×2 grid and draws the cells picked by one of six patterns chosen when
 * the view is attached. For each cell the shadow drawable is drawn first, grown by its own
 * padding, and the red rectangle is drawn over it, so only the shadow's outer edge stays visible.
 * TextPaintUtil then draws the logo, told through a boolean whether the cell's value is positive.
 */
package com.dorritor.global.modules.balaam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dorritor.global.R;
import com.dorritor.global.common.TextPaintUtil;

public class BalaamView extends View {
	/**
	 * Holds -1 or +1, chosen once in init; its sign sets the boolean for the logo in single-tile
	 * mode.
	 */
	private int rundonNum_ = 1;
	private final Rect rect_ = new Rect();
	private final Rect shaddowPadding_ = new Rect();
	private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable shadow;
	private int random_ = 0;

	/**
	 * Each row has two non-zero entries, so exactly two of the four grid cells are drawn; +1 and
	 * -1 choose the boolean passed to drawLogoRandomly, and 0 skips the cell.
	 */
	private int[][] pattern_ =  new int[][]{
			{1,-1,00,00},
			{1,00,-1,00},
			{1,00,00,-1},
			{00,1,-1,00},
			{00,1,00,-1},
			{00,00,1,-1}
	};
	
	public BalaamView(Context context) {
		super(context);
		init();
	}

	public BalaamView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}

	private void init(){
		rundonNum_ = getRandomNum();
		shadow = getResources().getDrawable(R.drawable.shadow_2px);
		shadow.getPadding(shaddowPadding_);
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		paint_.setAntiAlias(true);
		// Scales the view width to a 320-unit-wide display. For example, on a 1080-pixel display a
		// 270-pixel view gives 320/1080*270 = 80, which draws a single tile, while a 540-pixel
		// view gives 160, which draws the grid.
		float w = ( 320f / (float)getDisplayWidth())* (float) getMeasuredWidth();
		
		if(w < 100f){
			float tileW = getMeasuredWidth();
			float tileH = getMeasuredHeight();
			int posX = 0;
			int posY = 0;
			
			// The shadow bounds reach past the tile by the drawable's padding on each side, so the
			// shadow shows around the red rectangle drawn next.
			rect_.left = (int) ((tileW * (posX+0) + getPaddingLeft()) - shaddowPadding_.left);
			rect_.top = (int) ((tileH * (posY+0) + getPaddingTop()) - shaddowPadding_.top);
			rect_.right = (int) ((tileW * (posX+1) - getPaddingRight()) + shaddowPadding_.right);
			rect_.bottom = (int) ((tileH * (posY+1) - getPaddingBottom()) + shaddowPadding_.bottom);
			shadow.setBounds(rect_);
			shadow.draw(canvas);
			
			rect_.left = (int) (tileW * (posX+0) + getPaddingLeft());
			rect_.top = (int) (tileH * (posY+0) + getPaddingTop());
			rect_.right = (int) (tileW * (posX+1) - getPaddingRight());
			rect_.bottom = (int) (tileH * (posY+1) - getPaddingBottom());
			paint_.setColor(0xFFFF0000);
			canvas.drawRect(rect_, paint_);
			
			// Skips the logo in the layout editor preview, where the TextPaintUtil call is not
			// made.
			if(!isInEditMode()){
				paint_.setColor(0xffffffff);
				TextPaintUtil.getInstance().drawLogoRandomly(canvas ,paint_ ,rect_, rundonNum_ > 0);
			}
		}else{
			float tileW = (float)getMeasuredWidth() /2f;
			float tileH = (float)getMeasuredHeight() /2f;
			int[] pattern = pattern_[random_];
			
			for(int i =0; i < pattern.length;i++){
				int val = pattern[i];
				
				if(val == 0){
					continue;
				}
				// Index i maps to column i/2 and row i%2: 0 is top-left, 1 bottom-left, 2
				// top-right and 3 bottom-right.
				int posX = i / 2;
				int posY = i % 2;
				
				rect_.left = (int) ((tileW * (posX+0) + getPaddingLeft()) - shaddowPadding_.left);
				rect_.top = (int) ((tileH * (posY+0) + getPaddingTop()) - shaddowPadding_.top);
				rect_.right = (int) ((tileW * (posX+1) - getPaddingRight()) + shaddowPadding_.right);
				rect_.bottom = (int) ((tileH * (posY+1) - getPaddingBottom()) + shaddowPadding_.bottom);
				shadow.setBounds(rect_);
				shadow.draw(canvas);
				
				rect_.left = (int) (tileW * (posX+0) + getPaddingLeft());
				rect_.top = (int) (tileH * (posY+0) + getPaddingTop());
				rect_.right = (int) (tileW * (posX+1) - getPaddingRight());
				rect_.bottom = (int) (tileH * (posY+1) - getPaddingBottom());
				paint_.setColor(0xFFFF0000);
				canvas.drawRect(rect_, paint_);
				if(!isInEditMode()){
					paint_.setColor(0xffffffff);
					TextPaintUtil.getInstance().drawLogoRandomly(canvas ,paint_ ,rect_, val > 0);
				}

			}
		}
		
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Current milliseconds modulo 6 always gives an index from 0 to 5; a new pattern is chosen
		// on every attach, and random_ stays 0 until the first attach.
		random_ = (int) (System.currentTimeMillis() % pattern_.length);
	}

	@SuppressLint("NewApi")
	private float getDisplayWidth(){
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		float displayWidth = 0;
		// Uses Display.getSize above HONEYCOMB_MR2 and the older getWidth otherwise; both give the
		// width in pixels.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2){
			Point outSize = new Point();
			disp.getSize(outSize);
			displayWidth = (float)outSize.x;
		}else{
			displayWidth = (float)disp.getWidth();
		}
		return displayWidth;
	}
	
	private int getRandomNum(){
		// Returns -1 or +1 with equal chance and never 0.
		return Math.random() < 0.5 ? -1 : 1;
	}
}
