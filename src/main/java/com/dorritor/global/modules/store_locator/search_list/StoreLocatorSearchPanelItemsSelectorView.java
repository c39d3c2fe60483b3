/*
 * Draws a two-column grid of labelled round checkboxes and toggles an item when a cell is tapped.
 * Items are loaded once at construction from a resource array of string arrays. Each coordinate is
 * designed on a 640-wide base and scaled by ratio_: onMeasure sets ratio_, onSizeChanged then
 * builds the check-mark path from it, and onDraw uses both. A tap flips one item's flag, keeps the
 * large and huge items mutually exclusive, repaints, and reports every item's state to the
 * listener as a boolean array in item order.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;

import java.util.ArrayList;

public class StoreLocatorSearchPanelItemsSelectorView extends View {
	private static final float BASE_HEIGHT = 270;
	private static final float BASE_WIDTH = 640;

	private static final int NUM_OF_COLUMN = 2;
	private static final int CELL_HEGHT = 90;

	private CheckStateChangedListener onCheckStateChanged_;

	/**
	 * One cell's data: the resource id of its string array (which getItemFromId uses as the item's
	 * identity), the display title, the search word and the checked flag.
	 */
	class SelectorItem {
		private int resourceId_;
		private String title_;
		private String word_;
		private boolean checked_;

		public SelectorItem(int resourceId, String title, String word,
				boolean checked) {
			this.resourceId_ = resourceId;
			setTitle(title);
			setWord(word);
			this.checked_ = checked;
		}

		public int getResourceId() {
			return resourceId_;
		}

		public boolean isChecked() {
			return checked_;
		}

		public void setChecked(boolean checked) {
			this.checked_ = checked;
		}

		public String getTitle() {
			return title_;
		}

		public void setTitle(String title) {
			this.title_ = title;
		}

		public String getWord() {
			return word_;
		}

		public void setWord(String word) {
			this.word_ = word;
		}
	}

	private float ratio_; // 基準幅640に対する比率

	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Check-mark outline in first-cell coordinates; onSizeChanged rebuilds it from ratio_, and
	 * onDraw shifts the canvas to place it in other cells.
	 */
	private Path checkBox_ = new Path();
	/**
	 * List order fixes cell position: item i sits in column i % 2 and row i / 2, and every boolean
	 * array exchanged with callers uses the same order.
	 */
	private ArrayList<SelectorItem> selectorItemArray = new ArrayList<StoreLocatorSearchPanelItemsSelectorView.SelectorItem>();

	/**
	 * Without an AttributeSet no items are loaded, so the view measures to its padding height and
	 * ignores taps.
	 */
	public StoreLocatorSearchPanelItemsSelectorView(Context context) {
		super(context);
	}

	public StoreLocatorSearchPanelItemsSelectorView(Context context,
			AttributeSet attrs) {
		super(context, attrs);

		configureAttributes(attrs);
	}

	public StoreLocatorSearchPanelItemsSelectorView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		configureAttributes(attrs);
	}

	/**
	 * Each entry of the referenced array is itself a string array: element 0 becomes the search
	 * word and element 1 the title, and every item starts unchecked. In the layout editor three
	 * placeholder items are used instead, so the preview has two rows.
	 */
	private void configureAttributes(AttributeSet attrs) {
		final TypedArray types = getContext().obtainStyledAttributes(attrs,
				R.styleable.uniqlo_global);

		if (!this.isInEditMode()) {
			// 配列からアイテムを作成
			// Atribute のリソースIDを配列として取得して処理
			final int resourceId = types.getResourceId(47, 0);
			TypedArray resourceIds = getContext().getResources()
					.obtainTypedArray(resourceId);
			int count = resourceIds.length();

			for (int i = 0; i < count; i++) {
				final int rid = resourceIds.getResourceId(i, 0);
				String[] item = getContext().getResources()
						.getStringArray(rid);
				selectorItemArray.add(new SelectorItem(rid, item[1], item[0],
						false));
			}
			resourceIds.recycle();
		} else {
			selectorItemArray.add(new SelectorItem(0, "dummy", "", false));
			selectorItemArray.add(new SelectorItem(0, "dummy", "", false));
			selectorItemArray.add(new SelectorItem(0, "dummy", "", false));
		}

		types.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// x bounds are pixels taken from padding, while t and b are base units multiplied by
		// ratio_ when drawn; the canvas is shifted down by the top padding.
		final float l = getPaddingLeft();
		final float t = 0;
		final float r = getMeasuredWidth() - getPaddingRight();
		// For example, 5 items give 3 rows, so b = 270 base units.
		final float b = t + getNumOfRows() * CELL_HEGHT;

		paint_.reset();
		paint_.setAntiAlias(true);
		canvas.save();
		canvas.translate(0, getPaddingTop());
		{
			paint_.setColor(0xffeeeeee);
			paint_.setStyle(Paint.Style.FILL);
			canvas.drawRect(l, t * ratio_, r, b * ratio_, paint_);

			final float lw = Math.max(1, 1 * ratio_);
			paint_.setStyle(Paint.Style.STROKE);
			paint_.setStrokeWidth(lw);
			paint_.setColor(0xffcccccc);
			canvas.drawRect(l, t * ratio_, r, lw, paint_);
			paint_.setColor(0xffe2e2e2);
			canvas.drawRect(l, t * ratio_ + lw, r, b * ratio_, paint_);

			paint_.setStyle(Paint.Style.FILL);
			paint_.setColor(0xffcccccc);
			// Row dividers are 2-unit bands at the bottom of a row: the first appears only when a
			// second row exists (more than 2 items), the second only with more than 4 items.
			if (2 < selectorItemArray.size()) {
				canvas.drawRect(l, (t + CELL_HEGHT - 2) * ratio_, r,
						(t + CELL_HEGHT) * ratio_, paint_);
			}
			if (4 < selectorItemArray.size()) {
				canvas.drawRect(l, (t + CELL_HEGHT * 2 - 2) * ratio_, r,
						(t + CELL_HEGHT * 2) * ratio_, paint_);
			}
			// The column divider is 2 units wide and centred on base x 320, half of the 640 base
			// width.
			canvas.drawRect((320 - 1) * ratio_, t * ratio_,
					(320 + 1) * ratio_, b * ratio_, paint_);

			for (int i = 0; i < selectorItemArray.size(); i++) {
				final SelectorItem item = selectorItemArray.get(i);
				// A title breaks into lines at a real newline or at a yen sign followed by n; at
				// most the first two lines are drawn.
				final String[] str_ = item.getTitle().replace("\u00a5n", "\n")
						.split("\n");
				// タイトル描画
				{
					float x = 0;
					float y = 0;

					// Even indexes start at base x 49 in the left column, odd indexes at 347 in
					// the right.
					if (i % 2 == 0) {
						x = (27 + 22) * ratio_;
					} else {
						x = (320 + 27) * ratio_;
					}

					// Only rows 0 to 2 have a case, so a title at index 6 or later keeps y = 0.
					switch (i / 2) {
					case 0:
						y = (t + CELL_HEGHT * 0 + 35 + 20) * ratio_;
						break;
					case 1:
						y = (t + CELL_HEGHT * 1 + 35 + 19.5f) * ratio_;
						break;
					case 2:
						y = (t + CELL_HEGHT * 2 + 35 + 21) * ratio_;
						break;
					}
					// Two-line titles use a smaller font with baselines 17.5 units above and 13
					// below the single-line baseline; in row 0 that gives 37.5 and 68 instead of
					// 55.
					if (2 <= str_.length) {
						float ry = y - 17.5f * ratio_;
						float dy = ry + 30.5f * ratio_;

						paint_.setColor(0xff535353);
						paint_.setTextSize(23.4082f * ratio_);

						canvas.drawText(str_[0], x, ry, paint_);
						canvas.drawText(str_[1], x, dy, paint_);
					} else {
						paint_.setColor(0xff535353);
						paint_.setTextSize(27.92f * ratio_);

						canvas.drawText(str_[0], x, y, paint_);
					}
				}
			}

			// チェックボックス描画
			boolean[] checkStatus = getCheckStatus();
			// Circle centres step 298.333 units per column and 89.25 per row from (281.75, 44.5),
			// radius 15.75; a checked item is filled, an unchecked one only outlined.
			for (int i = 0; i < checkStatus.length; i++) {
				final int dx = i % 2;
				final int dy = i / 2;

				if (checkStatus[i]) {
					paint_.setStrokeWidth(3 * ratio_);
					paint_.setStyle(Paint.Style.FILL_AND_STROKE);
				} else {
					paint_.setStrokeWidth(3 * ratio_);
					paint_.setStyle(Paint.Style.STROKE);
				}
				paint_.setColor(0xff535353);
				canvas.drawCircle(
						(281.75f + dx * 298.333f) * ratio_, (44.5f
								+ 89.25f * dy) * ratio_, 15.75f * ratio_,
						paint_);
				// The check mark is drawn in the background colour over the filled circle, shifted
				// by the same column and row step as the circle.
				if (checkStatus[i]) {
					paint_.setColor(0xffeeeeee);
					paint_.setStyle(Paint.Style.FILL);
					canvas.save(Canvas.MATRIX_SAVE_FLAG);
					{
						canvas.translate(dx * 298.333f * ratio_, dy
								* 89.25f * ratio_);
						canvas.drawPath(checkBox_, paint_);
					}
					canvas.restore();
				}

			}

		}
		canvas.restore();

	}

	/**
	 * The given width is used whatever the measure mode. For example, width 1080 gives ratio_
	 * 1.6875, and 3 rows give (int) 455.625 = 455 px plus padding.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);

		ratio_ = width / BASE_WIDTH;

		final int height = (int) (getNumOfRows() * CELL_HEGHT * ratio_)
				+ getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Runs after onMeasure, so the path is built from the current ratio_.
		super.onSizeChanged(w, h, oldw, oldh);

		checkBox_.reset();
		checkBox_.moveTo((299 - 26.5f) * ratio_, (38 + 5) * ratio_);
		checkBox_.lineTo((306 - 26.5f) * ratio_, (38 + 15) * ratio_);
		checkBox_.lineTo((317 - 26.5f) * ratio_, (33 + 5) * ratio_);
		checkBox_.lineTo((313 - 26.5f) * ratio_, (33 + 5) * ratio_);
		checkBox_.lineTo((306 - 26.5f) * ratio_, (33 + 14) * ratio_);
		checkBox_.lineTo((303 - 26.5f) * ratio_, (38 + 5) * ratio_);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP acts, but every event returns true so the view keeps receiving the
		// gesture after ACTION_DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// With no items the divisor becomes negative, so y comes out zero or negative and the
			// checks below reject the tap.
			final int row = 0 == getNumOfRows() ? -1 : getNumOfRows();
			// Integer cell lookup over the measured size, padding included: for width 640 and
			// height 270 with 3 rows, a tap at (400, 100) gives column 1, row 1, index 3.
			final int x = (int) (event.getX() / (getMeasuredWidth() / NUM_OF_COLUMN));
			final int y = (int) (event.getY() / (getMeasuredHeight() / row));

			if (x < 0 || y < 0)
				return false;

			int index = x + y * NUM_OF_COLUMN;

			// Rejects the empty right cell of the last row when the item count is odd.
			if (index >= selectorItemArray.size())
				return false;

			SelectorItem item = selectorItemArray.get(index);
			item.setChecked(!item.isChecked());

			// ラージとヒュージは片方を操作したらもう片方をオフにする
			if (item.getResourceId() == StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_large) {
				SelectorItem item_ = getItemFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_huge);
				if (item_ != null) {
					item_.setChecked(false);
				}
			} else if (item.getResourceId() == StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_huge) {
				SelectorItem item_ = getItemFromId(StoreLocatorModule.ResourceConfig.store_locator_search_selecter_item_large);
				if (item_ != null) {
					item_.setChecked(false);
				}
			}

			invalidate();

			// The listener gets a newly built array, so changing it does not alter the items.
			if (null != getOnCheckStateChanged()) {
				this.getOnCheckStateChanged().onChange(this,
						this.getCheckStatus());
			}
		}

		return true;
	}

	public CheckStateChangedListener getOnCheckStateChanged() {
		return onCheckStateChanged_;
	}

	public void setOnCheckStateChanged(
			CheckStateChangedListener onCheckStateChanged) {
		this.onCheckStateChanged_ = onCheckStateChanged;
	}

	/**
	 * Builds a new array on every call, in list order.
	 */
	public boolean[] getCheckStatus() {
		boolean status[] = new boolean[selectorItemArray.size()];
		for (int i = 0; i < selectorItemArray.size(); i++) {
			status[i] = selectorItemArray.get(i).isChecked();
		}
		return status;
	}

	/**
	 * A null array or one whose length differs from the item count is ignored. No repaint is
	 * requested here, so callers must trigger one if the view is already shown.
	 */
	public void setCheckStatus(boolean[] values) {
		if (null != values && values.length == selectorItemArray.size()) {
			for (int i = 0; i < selectorItemArray.size(); i++) {
				selectorItemArray.get(i).setChecked(values[i]);
			}
		}
	}

	public String getSearchItemText(int index) {
		return selectorItemArray.get(index).getWord();
	}

	public boolean isChecked(int index) {
		return selectorItemArray.get(index).isChecked();
	}

	/**
	 * Returns false when no item has the given id.
	 */
	public boolean isCheckedFromId(int resourceId) {
		SelectorItem item = getItemFromId(resourceId);

		return null == item ? false : item.isChecked();
	}

	/**
	 * Linear scan; returns the first match or null.
	 */
	private SelectorItem getItemFromId(int resourceId) {
		for (SelectorItem item : selectorItemArray) {
			if (resourceId == item.getResourceId()) {
				return item;
			}
		}
		return null;
	}

	public int numOfItems() {
		return selectorItemArray.size();
	}

	/**
	 * Rounds up because the remainder is 0 or 1: 5 items give 2 + 1 = 3 rows, 4 items give 2.
	 */
	private int getNumOfRows() {
		return selectorItemArray.size() / NUM_OF_COLUMN
				+ selectorItemArray.size() % NUM_OF_COLUMN;
	}

	public interface CheckStateChangedListener {
		void onChange(StoreLocatorSearchPanelItemsSelectorView view,
				boolean[] status);
	}
}
