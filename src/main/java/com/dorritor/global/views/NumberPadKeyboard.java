/*
 * Draws a 3 by 4 keypad scaled from a 640 by 438 design and turns touches into key events sent
 * through this view's dispatchKeyEvent. onMeasure sets the row height and top margin.
 * onSizeChanged derives the cell width, text sizes and glyph offsets from those, and onDraw lays
 * out the cells with them, so the layout relies on measure running before the size change. Three
 * parallel 12-entry tables, indexed row * 3 + column through getTableIndex, give each cell its key
 * code, drawn character and optional letter caption. ACTION_DOWN records the cell and sends a key
 * down, and ACTION_UP sends the matching key up.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

/**
 * 数字入力用のキーボード
 * "2" -> A, B, C などの入力動作は未サポート
 */
public class NumberPadKeyboard extends View {

	public NumberPadKeyboard(Context context) {
		super(context);
		init(context);
	}
	public NumberPadKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public NumberPadKeyboard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	private static final int NUM_COLS = 3;
	private static final int NUM_ROWS = 4;
	private static final float BASE_WIDTH = 320 * 2;
	private static final float BASE_HEIGHT = 438.0f;
	/**
	 * The strip of 7 design units above the rows holds the upper shadow drawable.
	 */
	private static final float UPPER_MARGIN = 7.0f;
	private static final float LINE_WIDTH = 1.0f;
	
	private Paint paint_ = new Paint();
	private Paint paintFontLarge_ = new Paint();
	private Paint paintFontDeco_ = new Paint();
	private float ratio_;
	private float scale_ = 1.0f;
	private Rect rect_ = new Rect();
	/**
	 * Only right is used, holding the view width; onTouchEvent divides it by NUM_COLS to find the
	 * column.
	 */
	private Rect rectRow_ = new Rect();
	/**
	 * rectCell_ and rect_ are scratch rectangles reused for every cell, line and border in onDraw.
	 */
	private Rect rectCell_ = new Rect();
	private Rect upperShadowRect_ = new Rect();
	private Drawable backgroundDrawable_ = null;
	private Drawable upperShadowDrawable_ = null;
	private Drawable touchedBackgroundDrawable_ = null;
	private int pixelCellWidth_ = 0;
	private int pixelRowHeight_;
	private int pixelUpperMargin_;
	private int largeLetterOffsetX = 0;
	private int largeLetterOffsetY = 0;
	private int decoLetterOffsetY = 0;
	/**
	 * isTouching is set only once a key down has been sent, so onDraw highlights only cells that
	 * produced a key. touchedCellX and touchedCellY keep the ACTION_DOWN cell until the next
	 * press.
	 */
	private boolean isTouching = false;
	private int touchedCellX = 0;
	private int touchedCellY = 0;
	
	// 物理キーコードとキーキャラクタのテーブル。1 ～ 9,0,ボタンに対応
	//　※キーキャラクタは、UI上への表示専用のテーブルとして利用。
	// 入力時はdispatchKeyEvent()でキーイベントを発行するので、物理キーコードのみ対応していればよい
	private int keycodeTable_[] = {
		KeyEvent.KEYCODE_1,	// 1
		KeyEvent.KEYCODE_2,	// 2
		KeyEvent.KEYCODE_3,	// 3
		KeyEvent.KEYCODE_4,	// 4
		KeyEvent.KEYCODE_5,	// 5
		KeyEvent.KEYCODE_6,	// 6
		KeyEvent.KEYCODE_7,	// 7
		KeyEvent.KEYCODE_8,	// 8
		KeyEvent.KEYCODE_9,	// 9
		-1,					// (none)
		KeyEvent.KEYCODE_0,	// 0
		KeyEvent.KEYCODE_DEL// BS
	};
	
	/**
	 * (char)0 marks the blank cell and suppresses its label in onDraw; '@' is the character drawn
	 * on the delete key, in the symbol typeface.
	 */
	private char charcodeTable_[] = {
		'1',
		'2',
		'3',
		'4',
		'5',
		'6',
		'7',
		'8',
		'9',
		(char)0,
		'0',
		'@'
	};
	
	// キーキャラクタに対するおまけのアルファベットテーブル（表示専用）
	private String decoAlphaTable_[] = {
		null,	// 1
		"ABC",	// 2
		"DEF",	// 3
		"GHI",	// 4
		"JKL",	// 5
		"MNO",	// 6
		"PQRS",	// 7
		"TUV",	// 8
		"WXYZ",	// 9
		null,	// (none)
		null,	// 0
		null	// BS
	};
	
	
	
	private void init(Context context) {
		paint_.setStrokeWidth(0.0f);
		paint_.setAntiAlias(false);

		paintFontLarge_.setStrokeWidth(0.0f);
		paintFontLarge_.setAntiAlias(true);
		paintFontLarge_.setColor(0xFFFFFFFF);
		paintFontLarge_.setStrokeWidth(0.0f);

		paintFontDeco_.setAntiAlias(true);

		// In the layout editor both paints keep the default typeface.
		if(!isInEditMode()){
			Typeface symbolTypeface = FontManager.getInstance().get(FontManager.Type.SYMBOL);
			paintFontLarge_.setTypeface(symbolTypeface);
			paintFontDeco_.setTypeface(symbolTypeface);
		}

		// The three drawables are the idle cell, the top shadow strip and the pressed cell; onDraw
		// sets their bounds on every draw.
		backgroundDrawable_ = getResources().getDrawable(R.drawable.keyboard_touch_panel);
		backgroundDrawable_.setDither(true);

		upperShadowDrawable_ = getResources().getDrawable(R.drawable.keyboard_upper_shadow);
		upperShadowDrawable_.setDither(true);

		touchedBackgroundDrawable_ = getResources().getDrawable(R.drawable.keyboard_touching);
		touchedBackgroundDrawable_.setDither(true);


		setBackgroundColor(Color.TRANSPARENT);
	}
	
	// タッチイベントハンドラ
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		
		// The column is x over w / NUM_COLS (integer division, equal to pixelCellWidth_), and the
		// row is y below the margin over the row height. The int cast truncates toward zero, so
		// touches in the top margin count as row 0. For example, with 360-pixel cells, 181-pixel
		// rows and an 11-pixel margin, (400, 600) gives column 1, row (600 - 11) / 181 = 3 and
		// index 10, the 0 key.
		int x = (int) (event.getX() / (rectRow_.right / NUM_COLS));
		int y = (int) ((event.getY()-pixelUpperMargin_) / pixelRowHeight_);
		
		switch(event.getAction()) {
		// The cell is stored before it is checked, so ACTION_UP looks at the same cell. Touches
		// outside the grid or on the blank cell return true but send no key and leave isTouching
		// false.
		case MotionEvent.ACTION_DOWN:
			touchedCellX = x;
			touchedCellY = y;
			invalidate();
			
			ret = true;
			{
				int index = getTableIndex(touchedCellX, touchedCellY);
				if(index<0){
					break;
				}
				
				int keycode = keycodeTable_[index];
				if(keycode<0){
					break;
				}
				
				isTouching = true;
				dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
			}
			break;
		// Moves are not tracked: the key stays tied to the cell where the finger went down, and
		// false is returned.
		case MotionEvent.ACTION_MOVE:
			break;
		// The key up uses the cell saved at ACTION_DOWN, not where the finger lifts, so each key
		// down gets an up with the same key code. Cells that sent no down send no up either.
		case MotionEvent.ACTION_UP:
			ret = true;
			{
				isTouching = false;
				invalidate();
			
				int index = getTableIndex(touchedCellX, touchedCellY);
				if(index<0){
					break;
				}
				
				int keycode = keycodeTable_[index];
				if(keycode<0){
					break;
				}
				
				dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
			}
			break;
		}
		return ret;
	}
	
	// View Size
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Runs after onMeasure, whose pixelRowHeight_ and pixelUpperMargin_ feed the shadow strip,
		// text sizes and offsets set here.
		super.onSizeChanged(w, h, oldw, oldh);
		
		rectRow_.left = 0;
		rectRow_.right = w;

		upperShadowRect_.left = 0;
		upperShadowRect_.right = w;
		upperShadowRect_.top = 0;
		upperShadowRect_.bottom = pixelUpperMargin_;
		
		pixelCellWidth_ = w / NUM_COLS;

		// Text scales with the row: a 181-pixel row gives digits about 85 pixels tall and captions
		// about 38.6.
		paintFontLarge_.setTextSize(pixelRowHeight_ * 0.47f);
		paintFontDeco_.setTextSize(pixelRowHeight_ * 0.213f);

		// The width of "8" centres every large character, so all labels in a column share one x
		// offset.
		largeLetterOffsetX = (int)((pixelCellWidth_ - paintFontLarge_.measureText("8")) / 2.0f);
		// Baselines sit 5/8 down the row for the large characters and 7/8 down for the captions.
		largeLetterOffsetY = pixelRowHeight_*5/8;
		
		decoLetterOffsetY = pixelRowHeight_*7/8;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The shadow drawable fills only the top margin strip above the rows.
		upperShadowDrawable_.setBounds(upperShadowRect_);
		upperShadowDrawable_.draw(canvas);
		
		for(int y=0; y<NUM_ROWS; ++y) {
			for(int x=0; x<NUM_COLS; ++x){

				// Each cell leaves 1 pixel on the left and 2 on top unfilled; the divider, shadow
				// and highlight lines are drawn into those gaps later.
				rectCell_.left = pixelCellWidth_ * x + 1;
				rectCell_.right = rectCell_.left + pixelCellWidth_ - 1;
				rectCell_.top = pixelUpperMargin_ + pixelRowHeight_ * y + 2;
				rectCell_.bottom = rectCell_.top + pixelRowHeight_ - 2;
				
				boolean isCellTouching = false;

				// Only the cell that sent a key down gets the pressed drawable and the pressed
				// caption colours.
				if(isTouching &&x ==touchedCellX && y==touchedCellY) {
					touchedBackgroundDrawable_.setBounds(rectCell_);
					touchedBackgroundDrawable_.draw(canvas);
					isCellTouching = true;
				} else {
					backgroundDrawable_.setBounds(rectCell_);
					backgroundDrawable_.draw(canvas);
				}
				
				// おまけアルファベット
				String deco = decoAlphaTable_[getTableIndex(x,y)];
				if(deco!=null){
					// セル内で中央寄せするX座標を計算
					int decoOffsetX = (int) ((pixelCellWidth_*x) + ((pixelCellWidth_ - paintFontDeco_.measureText(deco)) / 2.0f));
					
					// レンダリング。押下状態によって、色を切り替え
					if(isCellTouching){
						// おまけアルファベット、押下時
						paintFontDeco_.setColor(Color.rgb(20, 20, 20));
						// A dark copy is drawn one pixel off the final position and then covered
						// by the lighter copy, leaving a one-pixel dark edge. The offset is
						// downward when pressed and upward in the idle branch below, so the edge
						// flips with the press state.
						canvas.drawText(deco, decoOffsetX, pixelRowHeight_*y + decoLetterOffsetY + 1, paintFontDeco_);
						
						// 上から重ねて描く文字
						paintFontDeco_.setColor(Color.rgb(141, 156, 211));
						canvas.drawText(deco, decoOffsetX, pixelRowHeight_*y + decoLetterOffsetY, paintFontDeco_);
					}
					else{
						// おまけアルファベット
						paintFontDeco_.setColor(Color.rgb(20, 20, 20));
						canvas.drawText(deco, decoOffsetX, pixelRowHeight_*y + decoLetterOffsetY-1, paintFontDeco_);
						
						// 上から重ねて描く文字
						paintFontDeco_.setColor(Color.rgb(220, 220, 220));
						canvas.drawText(deco, decoOffsetX, pixelRowHeight_*y + decoLetterOffsetY, paintFontDeco_);
					}
				}
				
				// Shadow
				rectCell_.top = pixelUpperMargin_ + pixelRowHeight_*y;
				rectCell_.bottom = rectCell_.top + 1;
				paint_.setColor(Color.rgb(20,20,20));
				canvas.drawRect(rectCell_, paint_);
				
				// Hilight 
				rectCell_.top = pixelUpperMargin_ + pixelRowHeight_*y + 1;
				rectCell_.bottom = rectCell_.top + 1;
				paint_.setColor(Color.rgb(138,138,138));
				canvas.drawRect(rectCell_, paint_);

				// 文字のレンダリング
				char character = charcodeTable_[getTableIndex(x,y)];
				
				// The blank cell's (char)0 fails this test, so that cell gets no label.
				if(character > 0){
					String letter =  Character.toString(character);
					
					// FG
					paintFontLarge_.setColor(0xFF000000);
					canvas.drawText(letter, pixelCellWidth_*x + largeLetterOffsetX, pixelRowHeight_*y + largeLetterOffsetY, paintFontLarge_);
					paintFontLarge_.setColor(0xFFFFFFFF);
					canvas.drawText(letter, pixelCellWidth_*x + largeLetterOffsetX, pixelRowHeight_*y + largeLetterOffsetY + 1, paintFontLarge_);
				}

				// Dividers go at the left edge of columns 1 and 2, in the pixel each cell leaves
				// free.
				if(x>0){
					// 仕切り線のレンダリング
					paint_.setColor(Color.rgb(0,0,0));
	
					rect_.left = pixelCellWidth_*x;
					rect_.right = rect_.left + 1;
					rect_.top = pixelUpperMargin_ + pixelRowHeight_*y;
					rect_.bottom = rect_.top + pixelRowHeight_;
					canvas.drawRect(rect_, paint_);
				}
			}
		}
		
		// ボーダーのレンダリング
		paint_.setColor(Color.rgb(0,0,0));
		// Outer borders are 1 pixel wide at the left and 2 pixels wide from 3 * pixelCellWidth_,
		// spanning the four rows below the margin.
		rect_.left = 0;
		rect_.right = rect_.left + 1;
		rect_.top = pixelUpperMargin_;
		rect_.bottom = rect_.top + pixelRowHeight_*NUM_ROWS;
		canvas.drawRect(rect_, paint_);
		rect_.left = pixelCellWidth_*NUM_COLS;
		rect_.right = rect_.left + 2;
		canvas.drawRect(rect_, paint_);
	}
	
	// xとyのindexを算出
	private int getTableIndex(int x, int y){
		// Returns -1 outside the 3 by 4 grid; onTouchEvent uses that to skip sending keys, and
		// onDraw only passes cells inside the grid.
		int index = -1;
		if(x >= 0 && x < NUM_COLS){
			if(y >= 0 && y < NUM_ROWS){
				index = y*NUM_COLS + x;
			}
		}
		return index;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int width = MeasureSpec.getSize(widthMeasureSpec);
	    // Only the width spec is read, and the height is rebuilt from whole-pixel rows so the four
	    // rows plus the margin fill it exactly. For example, width 1080 gives ratio 1.6875 and a
	    // first height of 739. The margin is 11, each row is (int)((739 - 11.8125) / 4) = 181, and
	    // the final height is 4 * 181 + 11 = 735.
	    ratio_ = width / BASE_WIDTH;
	    int height = (int)(BASE_HEIGHT * ratio_);
	    scale_ = width / BASE_WIDTH;
		pixelRowHeight_ = (int)((height - (scale_*UPPER_MARGIN)) / NUM_ROWS); 
		pixelUpperMargin_ = (int)(scale_*UPPER_MARGIN);
		height = pixelRowHeight_*NUM_ROWS + pixelUpperMargin_;
	    setMeasuredDimension(width, height);
	}
}
