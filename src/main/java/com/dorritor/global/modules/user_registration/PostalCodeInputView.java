/*
 * Takes digit input from key events into a StringBuffer with an insertion cursor, keeps at most
 * numDigits_ digits, and paints each one in a fixed-pitch slot with a blinking cursor bar and a
 * clear button. onMeasure derives ratio_ from the width against a 567 × 87 base, sets the height
 * from it, and resizes the text, the slot width and the clear-button rectangle that onDraw and
 * onTouchEvent then use. onKeyUp edits the buffer, trims it to numDigits_ and tracks whether it is
 * full, notifying the deprecated listener only when that state flips. A Handler task bumps
 * cursorTime_ every 700 ms while focused, but the bar is only drawn after setFocus(true).
 */
package com.dorritor.global.modules.user_registration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;
import com.dorritor.global.common.TextPaintUtil;

/**
 * 数字限定の入力ウィジェット。
 */
public class PostalCodeInputView extends View {

	/**
	 * リスナ
	 */
	public interface PostalCodeInputListener {
		/**
		 * 準備完了の状態に変化した
		 * 
		 * @param isReady
		 */
		void onReadyStateChanged(boolean isReady);
	}

	protected static final String TAG = "PostalCodeInputView";

	/**
	 * Same X outline as the container view, in base units, drawn inside the circle of the clear
	 * button.
	 */
	private static final Path CLEAR_BUTTON = new Path();
	
	/**
	 * Milliseconds between cursor blink steps.
	 */
	private static final int CURSOR_INTERVAL = 700;
	
	private static final float FONT_SCALE_X = 1.1f;

	/**
	 * Extra pixels between digit slots, not scaled by ratio_; the slot pitch is charWidth + 3.
	 */
	private static final int CHAR_SPACE = 3;
	
	/**
	 * Base size of the view: a 1134 px width gives ratio_ 2 and a height of 174 px.
	 */
	private static final float BASE_WIDTH = 567;
	private static final float BASE_HEIGHT = 87;
	
	private static final float CLEAR_BUTTON_HEIGHT = 40;
	private static final float CLEAR_BUTTON_RIGHT_MARGIN = 14;
	/**
	 * Bottom edge of the clear button in base units from the top of the view.
	 */
	private static final float CLEAR_BUTTON_BASELINE = 65;
	
	private static final float TEXT_HEIGHT = 23;
	private static final float TEXT_X = 16;
	private static final float TEXT_Y = 57;
	
	private int numDigits_ = 7;

	/**
	 * Width of "0" in the monospace paint, used as the slot width; measured again in onMeasure
	 * after the text size changes.
	 */
	private float charWidth; // charWidth

	private Paint mPaint = new Paint();
	private Paint textPaint_ = new Paint();// text Paint
	private Paint cursorPaint_ = new Paint();// カーソル用
	private Paint symbolPaint_ = new Paint();// シンボル用ペイント

	private Rect r = new Rect();// テキストの領域
	private Rect cursorRect = new Rect();// カーソルの領域
	private Paint.FontMetricsInt mtx = new Paint.FontMetricsInt();// フォントメトリクス
	

	private StringBuffer sb = new StringBuffer();// 郵便番号文字列
	private int cursorPos_ = 0;// カーソル位置
	/**
	 * Blink parity: an even value draws the bar and an odd value hides it. Edits set it to 1,
	 * which hides the bar until the next tick.
	 */
	private int cursorTime_ = 0;// カーソル点滅カウンタ
	
	/**
	 * Stays 0 until the first onMeasure, so anything scaled before then has zero size.
	 */
	private float ratio_;

	@Deprecated
	private PostalCodeInputListener postalCodeInputListener_;
	
	private String hint_text_;// ヒントとして表示するテキスト
	/**
	 * One-character buffer reused to draw each digit without creating a String.
	 */
	private char[] tmpBuf_ = new char[1];
	@Deprecated
	private boolean isReady_ = false;
	/**
	 * Replaced in onMeasure by the size TextPaintUtil returns for the scaled text height.
	 */
	private int textSize_ = 23; //sp
	
	private int cursorWidth_ = 5;
	
	private int clearButtonBaseline_ = 0;
	/**
	 * Holds the clear button's position both for drawing and for the release hit test in
	 * onTouchEvent.
	 */
	private Rect clearButtonRect_ = new Rect();
	
	/**カーソルの点滅に使うタスク。*/
	private final Runnable cursorTask_ = new Runnable() {
		@Override
		public void run() {
			// Each run advances the blink parity, repaints and reposts itself. Every posting site
			// removes a pending run first, so only one chain runs and the blink rate stays fixed.
			cursorTime_++;
			invalidate();
			handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
		}
	};
	/** ハンドラ */
	private final Handler handler_ = new Handler();
	
	private boolean clearButtonPressed_ = false;
	
	/**
	 * Set only through setFocus, not by the focus callbacks, and it alone decides whether the
	 * cursor bar is drawn.
	 */
	private boolean hasFocusWindow = false;
	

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
	public PostalCodeInputView(final Context context) {
		super(context);
		init();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param attrs
	 */
	public PostalCodeInputView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
		configureAttributes(context, attrs);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public PostalCodeInputView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
		configureAttributes(context, attrs);
	}

	private void init() {
		// --- テキストペイントの設定を行う ---
		textPaint_.setTypeface(Typeface.MONOSPACE);// フォントタイプをモノスペースにセット
		textPaint_.setTextScaleX(FONT_SCALE_X);// フォントを横に伸ばす
		textPaint_.setColor(Color.BLACK);
		textPaint_.setAntiAlias(true);
		textPaint_.setSubpixelText(true);
		textPaint_.setFakeBoldText(true);

		// --- その他の設定 ---
		setEnabled(true);
		setClickable(true);
		
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setColor(Color.rgb(0xee, 0xee, 0xee));
		// カーソルの色を設定
		cursorPaint_ = new Paint();
		cursorPaint_.setColor(Color.rgb(0x42, 0x6b, 0xf2));

		// Skips loading the symbol font while the view is rendered in the layout editor.
		if (!isInEditMode()) {
			final Typeface tf = FontManager.getInstance().get(FontManager.Type.SYMBOL);
			symbolPaint_.setTypeface(tf);
		}		
		symbolPaint_.setAntiAlias(true);
	}

	/**
	 * Runs only from the constructors that receive attributes, so with the plain constructor
	 * hint_text_ stays null and no hint is drawn. Because ratio_ and the measured width are still
	 * 0 here, the clear-button rectangle is all zeros until onMeasure rebuilds it.
	 */
	private void configureAttributes(final Context context, final AttributeSet attrs) {
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		// 属性値を取り出す
		hint_text_ = typedArray.getString(R.styleable.uniqlo_global_ugHintText);
		typedArray.recycle();	

		charWidth = textPaint_.measureText("0");
		textPaint_.getFontMetricsInt(mtx);
		configureClearButtonRect(textPaint_.getTextSize());
	}

	/**
	 * テキストの取得
	 * 
	 * @return 現在入力されているテキストを取得する
	 */
	public StringBuffer getText() {
		return sb;
	}
	
	/**
	 * Only changes the buffer and the cursor and does not call invalidate, so the new text shows
	 * on the next redraw.
	 */
	public void setText(final String text) {
		// Does not limit the length or update the ready state; the cursor is kept within the text.
		sb.replace(0, sb.length(), text);
		if (cursorPos_ > sb.length()) {
			cursorPos_ = sb.length();
		}
	}	

	@Override
	protected void onDraw(final Canvas canvas) {
		// Depends only on the flag set by setFocus, not on the view's own focus state.
		final boolean isDisplayCursor = hasFocusWindow?true:false;

		final float textX = TEXT_X * ratio_;
		final float textY = TEXT_Y * ratio_;
		
		// Hint colour is set first; each digit switches the paint to the darker colour before it
		// is drawn.
		textPaint_.setColor(Color.parseColor("#B3B3B3"));
		textPaint_.setTextSize(TEXT_HEIGHT*ratio_);
		
		if(sb.length() == 0 && hint_text_ != null) {// 文字列の長さが０の場合はヒントテキストを出す
			canvas.drawText(hint_text_, textX, textY, textPaint_);
		}
	
		// Builds the first slot box around the baseline: textY 57, font top -22 and bottom 6 give
		// top 35 and bottom 63, with a width of charWidth.
		textPaint_.getFontMetricsInt(mtx);
		r.left = (int) textX;
		r.right = (int) (r.left + charWidth);
		r.top = (int) textY + mtx.top;
		r.bottom = r.top - mtx.top + mtx.bottom;

		// All numDigits_ slots are walked even when empty, so the cursor can sit in the slot just
		// after the last digit.
		for (int i = 0; i < numDigits_; i++) {
			// 郵便番号がすでに入力されている場合は描画する
			if (i < sb.length()) {
				final char ch = sb.charAt(i);
				tmpBuf_[0] = ch;
				textPaint_.setColor(Color.parseColor("#333333"));
				canvas.drawText(tmpBuf_, 0, 1, r.left, textY, textPaint_);
			}
			
			if (cursorPos_ == i && isDisplayCursor == true) {
				// 現在のカーソル位置にカーソルの枠を描画
				cursorPaint_.setColor(Color.rgb(0x42, 0x6b, 0xf2));
				
				cursorRect.left = r.left;
				cursorRect.right = cursorRect.left + cursorWidth_;
				cursorRect.top = r.top;
				cursorRect.bottom = r.bottom;
				
				if (cursorTime_ % 2 == 0) {
					canvas.drawRect(cursorRect, cursorPaint_);
				}			
			}	
			// Moves to the next slot by the pitch, e.g. charWidth 14 gives 17 px.
			r.offset((int) (charWidth + CHAR_SPACE), 0);
		}

		if (sb.length() > 0) {
			canvas.save();
			// Moves the origin to the button rectangle, then scales so the 38-unit circle fits the
			// 40 × ratio_ box.
			canvas.translate(clearButtonRect_.left, clearButtonRect_.top);
			canvas.scale(ratio_, ratio_);
			symbolPaint_.setColor(clearButtonPressed_ ? Color.GRAY : (0xffcccccc));
			canvas.drawCircle(18.998F, 18.998F, 18.641F, symbolPaint_);
			symbolPaint_.setColor(0xffeeeeee);
			canvas.drawPath(CLEAR_BUTTON, symbolPaint_);
			canvas.restore();
		}		
		
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int w = View.MeasureSpec.getSize(widthMeasureSpec);
		
		// Scale factor from the measured width alone; unlike the container view, padding is not
		// subtracted.
		ratio_ = (w) / BASE_WIDTH;
		
		// ビューの高さ
		final int h = (int) (BASE_HEIGHT * ratio_);
		setMeasuredDimension(w, h);
		
		textSize_ = TextPaintUtil.getTextSize(textPaint_, 10, TEXT_HEIGHT * ratio_, mtx);
		textPaint_.setTextSize(textSize_);
		// Slot width is measured again because the text size has just changed.
		charWidth = textPaint_.measureText("0");
		// Must run after setMeasuredDimension, because the rectangle is placed from
		// getMeasuredWidth.
		configureClearButtonRect(textSize_);
	}
	
	/**
	 * With width 567 and ratio 1: right = 567 - 14 = 553, left = 553 - 40 = 513, bottom = 65, top
	 * = 65 - 40 = 25.
	 */
	private void configureClearButtonRect(final float textSize) {
		symbolPaint_.setTextSize(textSize);
		clearButtonBaseline_ = (int) (CLEAR_BUTTON_BASELINE * ratio_);
		
		clearButtonRect_.right = (int)(getMeasuredWidth() - CLEAR_BUTTON_RIGHT_MARGIN * ratio_);
		clearButtonRect_.left = (int)(clearButtonRect_.right - CLEAR_BUTTON_HEIGHT * ratio_);
		clearButtonRect_.top = (int)(clearButtonBaseline_ - CLEAR_BUTTON_HEIGHT * ratio_);
		clearButtonRect_.bottom = clearButtonBaseline_;
	}

	/**
	 * Acts on key release. A digit is inserted at the cursor, shifting later digits right, and the
	 * buffer is then trimmed; e.g. "1234567" with the cursor at 3 and key 9 becomes "12394567" and
	 * is cut to "1239456", with the cursor at 4.
	 */
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_NUMPAD_0:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '0');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_NUMPAD_1:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '1');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_NUMPAD_2:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '2');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_NUMPAD_3:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '3');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_NUMPAD_4:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '4');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_NUMPAD_5:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '5');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_NUMPAD_6:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '6');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_NUMPAD_7:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '7');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_NUMPAD_8:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '8');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_NUMPAD_9:
			if (cursorPos_ < numDigits_) {
				sb.insert(cursorPos_, '9');
				cursorPos_++;
			}
			break;
		case KeyEvent.KEYCODE_DEL:
			// 削除
			if (cursorPos_ > 0) {
				// Removes the digit just before the cursor, the way backspace does.
				sb.delete(cursorPos_ - 1, cursorPos_);
				cursorPos_--;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// カーソルを左に（ただし左端を超えない）
			if (cursorPos_ > 0) {
				cursorPos_--;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// カーソルを右に（ただし入力数に依存）
			if (cursorPos_ < numDigits_ && cursorPos_ < sb.length()) {
				cursorPos_++;
			}
			break;
		default:
			// Unhandled keys return false without a repaint or a state change.
			return result;
		}

		// 桁数が指定数を超えたら、それ以降をカット
		if (sb.length() > numDigits_) {
			sb.delete(numDigits_, sb.length());
		}

		result = true;
		// 再描画
		cursorTime_ = 1;

		// The listener fires only on a transition, into full length or out of it, not on every
		// edit.
		if (sb.length() == numDigits_) { // 郵便番号の入力が完了した状態になった
			if (!isReady_) {
				isReady_ = true;
				if (postalCodeInputListener_ != null) {
					postalCodeInputListener_.onReadyStateChanged(isReady_);
				}
			}
		} else if (isReady_) { // 郵便番号の入力が未完了の状態になった
			isReady_ = false;
			if (postalCodeInputListener_ != null) {
				postalCodeInputListener_.onReadyStateChanged(isReady_);		
			}
		}
		invalidate();
		return result;
	}

	@Override
	public void onWindowFocusChanged(final boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Restarts the blink chain when the window gains focus; on loss it stops the chain and
		// resets the parity to even.
		if (hasWindowFocus) {
			handler_.removeCallbacks(cursorTask_);
			handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
		} else {
			handler_.removeCallbacks(cursorTask_);
			cursorTime_ = 0;
			invalidate();
		}
	}

	@Override
	protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		// Same start and stop handling for the view's own focus changes.
		if (gainFocus) {
			handler_.removeCallbacks(cursorTask_);
			handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
		} else {
			handler_.removeCallbacks(cursorTask_);
			cursorTime_ = 0;
			invalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Starts the blink only if the window already has focus, since onWindowFocusChanged may
		// not fire again.
		if (hasWindowFocus()) {
			handler_.removeCallbacks(cursorTask_);
			handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 後始末
		handler_.removeCallbacks(cursorTask_);
		cursorTime_ = 0;
		super.onDetachedFromWindow();
	}

	/**
	 * 郵便番号の文字列をリセットする
	 */
	public void clear() {
		sb.delete(0, sb.length());
		cursorPos_ = 0;
		// Odd parity hides the bar until the next tick, as after a key edit.
		cursorTime_ = 1;
		invalidate();
		if (isReady_) {
			isReady_ = false;
			if (postalCodeInputListener_ != null) {
				postalCodeInputListener_.onReadyStateChanged(isReady_);
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean result = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch in a right-hand square, as wide as the view is tall, starts a clear-button
			// press and is consumed before the parent sees it.
			if(getMeasuredWidth() - getMeasuredHeight() < event.getX()) {
				clearButtonPressed_ = true;
				invalidate();
				return true;
			}
			if (this.getPaddingLeft() <= event.getX()) {
				// Maps x to a slot by the pitch, e.g. padding 0, charWidth 14 and x 40 give 40 /
				// 17 = 2. The index is then capped at the text length, so the cursor cannot be
				// placed past the entered digits.
				int charIdx = (int)((event.getX() - this.getPaddingLeft())/(charWidth + CHAR_SPACE));
				if(charIdx < 0) {
					charIdx = 0;
				} else if(charIdx > sb.length()) {
					charIdx = sb.length();
				}
				cursorPos_ = charIdx;
				cursorTime_ = 1;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!this.hasFocus()) {
				// Any release asks for focus if the view lacks it.
				requestFocus();
			}
			if (clearButtonPressed_) {
				clearButtonPressed_ = false;
				invalidate();
				// Clears only when the release lands inside the button rectangle; releasing
				// elsewhere just drops the pressed look.
				if (clearButtonRect_.contains((int)event.getX(), (int)event.getY())) {
					clear();
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearButtonPressed_ = false;
			invalidate();
			break;
		}
		// All other paths go to View's handling, which gives the normal click behaviour set up by
		// setClickable(true).
		result = super.onTouchEvent(event);
		return result;
	}

	@Deprecated
	public PostalCodeInputListener getPostalCodeInputListener() {
		return postalCodeInputListener_;
	}

	@Deprecated
	public void setPostalCodeInputListener(final PostalCodeInputListener postalCodeInputListener) {
		this.postalCodeInputListener_ = postalCodeInputListener;
	}

	/**
	 * 指定桁数の入力が済んでいる
	 * 
	 * @return
	 */
	public boolean isReady() {
		return isReady_;
	}

	
	/**
	 * The only switch for drawing the cursor bar; the blink timing itself is driven by the focus
	 * callbacks.
	 */
	public void setFocus(final boolean hasFocus) {
		hasFocusWindow = hasFocus;
		invalidate();
	}
	
	
	/**
	 * 全体の桁数
	 * @return 全体の桁数
	 */
	public int getNumDigits() {
		return numDigits_;
	}

	/**
	 * 郵便番号の全体の桁数を設定します。
	 * @param numDigits
	 */
	public void setNumDigits(final int numDigits) {
		// Does not trim text that is already longer or trigger a redraw; the new limit applies
		// from the next key edit.
		this.numDigits_ = numDigits;
	}
}
