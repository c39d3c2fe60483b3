/*
 * Draws the left half of a store news tile: a wrapped title, subtitle and store name, then a
 * formatted date, stacked and centred vertically over a thumbnail set as the background in init.
 * The title, subtitle, date format and weekday names come from XML attributes; the controller and
 * StoreNewsTile then change them through setters. The title, subtitle and store name each have a
 * cached StaticLayout. It is built on first draw, and its setter clears it and invalidates the
 * view so the next draw rebuilds it. drawLeftRectContents measures every block first, then works
 * out one start offset and places each block relative to it.
 */
package com.dorritor.global.modules.store_news;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dorritor.global.R;
import com.dorritor.global.models.DateTimeHandler;
import com.dorritor.global.tile.TilesBaseTwinView;

public class StoreNewsTileView extends TilesBaseTwinView {

	private String title_ = "";
	private String subTitle_ = "";
	private String storeName_ = "";
	/**
	 * Stays null until setDate produces text; the TextUtils.isEmpty checks treat null like an
	 * empty string.
	 */
	private String dateText_ = null;
	private long storeNo_ = 0;

	private Drawable storeNewsDrawable_;

	/**
	 * Shared scratch object that getFontHeight and getFontBaseline refill, so each reads it
	 * straight after calling getFontMetrics.
	 */
	private Paint.FontMetrics metrics_ = new Paint.FontMetrics();
	private StaticLayout titleLayout_;
	private StaticLayout subtitleLayout_;
	private StaticLayout storeNameLayout_;

	/**
	 * Sizes in base units; every use multiplies them by ratio_ to scale them to the tile's actual
	 * size.
	 */
	private static final float BASE_CONTENT_LEFT_PADDING = 22f;
	private static final float BASE_MIDDLE_PADDING = 10f;
	private static final float BASE_SMALL_PADDING = 5f;

	private TextPaint titlePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private TextPaint subtitlePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private TextPaint storeNamePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private Paint datePaint_ = new Paint(Paint.ANTI_ALIAS_FLAG);

	private String dateFormat_;
	private String[] weekArray_;

	public StoreNewsTileView(final Context context) {
		super(context);
	}

	public StoreNewsTileView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		configureAttributes(attrs);
	}

	public StoreNewsTileView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		configureAttributes(attrs);
	}

	/**
	 * setNewMark runs before super.init. A configured thumbnail id replaces the default
	 * R.drawable.thumbnail_mystore only when it is non-zero.
	 */
	@Override
	protected void init(final Context context) {
		setNewMark(false, true);

		super.init(context);

		int resId = R.drawable.thumbnail_mystore;
		if (StoreNewsModule.ResourceConfig.tile_my_store_news_thumbnail != 0) {
			resId = StoreNewsModule.ResourceConfig.tile_my_store_news_thumbnail;
		}
		storeNewsDrawable_ = getResources().getDrawable(resId);

		setBgDrawables(null, storeNewsDrawable_);
	}

	/**
	 * Only the two attribute constructors call this. With the one-argument constructor, title and
	 * subtitle stay empty and dateFormat_ and weekArray_ stay null. In the layout editor a fixed
	 * weekday list replaces the array resource, and recycle comes only after every value has been
	 * read.
	 */
	private void configureAttributes(final AttributeSet attrs) {
		final Resources resources = getContext().getResources();
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		// styleable indices: title, subtitle, date format, day-of-week names
		title_ = a.getString(22);
		subTitle_ = a.getString(23);
		dateFormat_ = a.getString(43);
		final int resId = a.getResourceId(46, 0);
		if (isInEditMode()) {
			weekArray_ = new String[] { "(Su)", "(M)", "(Tu)", "(W)", "(Th)", "(F)", "(Sa)" };
		} else {
			weekArray_ = resources.getStringArray(resId);
		}
		a.recycle();
	}

	/**
	 * Example with ratio_ 1, title 40, subtitle 22, store name 22, date height 30: the subtitle
	 * offset is 40+5=45, the store name offset is 45+22+15=82, the date top is 82+22+5=109, the
	 * total is 139, and the start is (299-139)/2+18=98.
	 */
	@Override
	protected void drawLeftRectContents(final Canvas canvas, final int bgColor, final Drawable bgDrawable) {
		super.drawLeftRectContents(canvas, bgColor, bgDrawable);
		int titleHeight = makeTitle();
		int subTitleHeight = makeSubTitle();
		int storeNameHeight = makeStoreNameText();

		// Padding goes in only between two non-empty blocks, so a missing title or subtitle leaves
		// no stray gap.
		int subTitleTopOffset = titleHeight;
		if (titleHeight > 0 && subTitleHeight > 0) {
			subTitleTopOffset += (int) (ratio_ * BASE_SMALL_PADDING);
		}

		int storeNameTopOffset = subTitleTopOffset + subTitleHeight;
		if (storeNameTopOffset > 0 && storeNameHeight > 0) {
			storeNameTopOffset += (int) (ratio_ * 15f);
		}

		int totalHeight = storeNameTopOffset + storeNameHeight;

		datePaint_.setTextSize(25f * ratio_);
		datePaint_.setColor(0xffffffff);

		datePaint_.setTextSize(28f * ratio_);
		datePaint_.setTypeface(tfUniqloYoubi_);

		final float dateTextHeight = getFontHeight(datePaint_);
		if (totalHeight > 0 && !TextUtils.isEmpty(dateText_)) {
			totalHeight += (int) (ratio_ * BASE_SMALL_PADDING);
		}
		// canvas.drawText places text by its baseline, so the date's y adds the ascent (-top) to
		// the block top. StaticLayouts are drawn from their top edge instead.
		float dateTextYOffset = totalHeight + getFontBaseline(datePaint_);
		totalHeight += dateTextHeight;
		// Centres the content in a 299-unit-tall area, then moves it down by 18 units.
		float startYOffset = (299f * ratio_ - totalHeight) / 2.0f;
		startYOffset += (18f * ratio_);

		if (!TextUtils.isEmpty(title_)) {
			drawText(canvas, startYOffset, titleLayout_);
		}
		if (!TextUtils.isEmpty(subTitle_)) {
			drawText(canvas, startYOffset + subTitleTopOffset, subtitleLayout_);
		}
		if (!TextUtils.isEmpty(storeName_)) {
			drawText(canvas, startYOffset + storeNameTopOffset, storeNameLayout_);
		}
		if (!TextUtils.isEmpty(dateText_)) {
			canvas.drawText(dateText_, BASE_CONTENT_LEFT_PADDING * ratio_, startYOffset + dateTextYOffset, datePaint_);
		}
	}

	/**
	 * Returns 0 for an empty title. Otherwise it builds the layout once, 255 units wide with bold
	 * white text at 36 units and 1.1 line spacing, and returns its height in pixels.
	 */
	private int makeTitle() {
		int titleHeight = 0;
		if (!TextUtils.isEmpty(title_)) {
			if (titleLayout_ == null) {
				final int balloonContentWidth = (int) (255f * ratio_);
				titlePaint_.setTypeface(tfUniqloBold_);
				titlePaint_.setTextSize(36f * ratio_);
				titlePaint_.setColor(0xFFFFFFFF);
				titleLayout_ = new StaticLayout(title_, titlePaint_, balloonContentWidth, Layout.Alignment.ALIGN_NORMAL, 1.1f,
					0.0f, false);
			}
			titleHeight = titleLayout_.getHeight();
		}
		return titleHeight;
	}

	/**
	 * Works like makeTitle but uses regular text at 20 units; the result becomes the gap source
	 * for the store name offset.
	 */
	private int makeSubTitle() {
		int subTitleHeight = 0;
		if (!TextUtils.isEmpty(subTitle_)) {
			if (subtitleLayout_ == null) {
				final int balloonContentWidth = (int) (255f * ratio_);
				subtitlePaint_.setTypeface(tfUniqloRegular_);
				subtitlePaint_.setTextSize(20f * ratio_);
				subtitlePaint_.setColor(0xFFFFFFFF);
				subtitleLayout_ = new StaticLayout(subTitle_, subtitlePaint_, balloonContentWidth,
					Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
			}
			subTitleHeight = subtitleLayout_.getHeight();
		}
		return subTitleHeight;
	}

	/**
	 * Same as makeSubTitle but for storeName_, which StoreNewsTile sets on each bind.
	 */
	private int makeStoreNameText() {
		int storeNameHeight = 0;
		if (!TextUtils.isEmpty(storeName_)) {
			if (storeNameLayout_ == null) {
				final int balloonContentWidth = (int) (255f * ratio_);
				storeNamePaint_.setTypeface(tfUniqloRegular_);
				storeNamePaint_.setTextSize(20f * ratio_);
				storeNamePaint_.setColor(0xFFFFFFFF);
				storeNameLayout_ = new StaticLayout(storeName_, storeNamePaint_, balloonContentWidth,
					Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
			}
			storeNameHeight = storeNameLayout_.getHeight();
		}
		return storeNameHeight;
	}

	/**
	 * Moves to the left padding and the given top, draws the layout, and restores in finally so
	 * the translation never carries into later drawing, even if draw throws.
	 */
	private void drawText(final Canvas canvas, final float yOffset, final StaticLayout textLayout) {
		canvas.save();
		try {
			canvas.translate(BASE_CONTENT_LEFT_PADDING * ratio_, yOffset);
			textLayout.draw(canvas);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Null is ignored and the old name and layout are kept. Any other value drops the cached
	 * layout and asks for a redraw.
	 */
	public void setStoreName(final String storeName) {
		if (storeName != null) {
			this.storeName_ = storeName;
			storeNameLayout_ = null;
			this.invalidate();
		}
	}

	public long getStoreNo() {
		return storeNo_;
	}

	public void setStoreNo(final long storeNo) {
		storeNo_ = storeNo;
	}

	/**
	 * Null keeps the earlier text. Unlike the other text setters this neither clears a layout nor
	 * invalidates, because the date is drawn directly with drawText.
	 */
	private void setDateText(final String dateText) {
		if (dateText != null) {
			this.dateText_ = dateText;
		}
	}

	/**
	 * Formats with dateFormat_ and weekArray_ from configureAttributes, so it relies on one of the
	 * attribute constructors having run.
	 */
	public void setDate(final long date) {
		final String dateText = DateTimeHandler.getDateAndWeekStringFromDate(date, dateFormat_, weekArray_);
		setDateText(dateText);
	}

	/**
	 * Full line height from top to bottom. top is negative above the baseline, so top -26 and
	 * bottom 7 give 33.
	 */
	private float getFontHeight(final Paint paint) {
		paint.getFontMetrics(metrics_);
		return metrics_.bottom - metrics_.top;
	}

	private float getFontBaseline(final Paint paint) {
		paint.getFontMetrics(metrics_);
		return -metrics_.top;
	}

	public String getTitle() {
		return title_;
	}

	/**
	 * Unlike setStoreName, null is accepted here; TextUtils.isEmpty then skips both layout and
	 * drawing for the title.
	 */
	public void setTitle(final String title) {
		this.title_ = title;
		titleLayout_ = null;
		invalidate();
	}

	public String getSubTitle() {
		return subTitle_;
	}

	public void setSubTitle(final String subTitle) {
		this.subTitle_ = subTitle;
		subtitleLayout_ = null;
		invalidate();
	}

}
