/*
 * Lays out a bottom menu whose geometry is scaled from a 640-unit-wide design to the width it is
 * given. onMeasure derives ratio_ from that width and measures the background, sub text and button
 * at design sizes times ratio_, also setting their text sizes in pixels. onLayout then places the
 * children using the same ratio_, so a measure pass must come before layout. The three children
 * are looked up once in onFinishInflate.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorritor.global.R;

public class ChirashiScanBottomMenu extends ViewGroup {
	
	/**
	 * These are design-space units; every size below is multiplied by ratio_ before use.
	 */
	private static final float BASE_WIDTH = 640;
	private static final float BASE_MENU_HEIGHT = 150;
	private static final float BASE_MARGIN = 10;
	private static final float BUTTON_WIDTH = 596;
	private static final float BUTTON_HEIGHT = 72;
	private static final float BASE_SUBTEXT_SIZE = 16;
	private static final float BASE_BUTTON_TEXT_SIZE = 22;

	
	private float ratio_ = 1.f;
	private View background_;
	private TextView subText_;
	private TextView button_;
	
	// -------------------------------------------------------------------------
	public ChirashiScanBottomMenu(Context context) {
		super(context);
	}
	
	public ChirashiScanBottomMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ChirashiScanBottomMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// -------------------------------------------------------------------------
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children are found by id once after inflation, and measure and layout use them without
		// null checks, so the inflated layout must contain all three.
		background_ = findViewById(R.id.chirashi_scan_bottom_menu_background);
		subText_ = (TextView) findViewById(R.id.chirashi_scan_bottom_menu_subtext);
		button_ = (TextView) findViewById(R.id.chirashi_scan_bottom_menu_button);
		if (isInEditMode()) {
			subText_.setText("うまくスキャンできない場合は、期間限定価格商品一覧をご覧ください。");
			button_.setText("期間限定価格商品を見る");
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		background_.layout(0, 0, background_.getMeasuredWidth(), background_.getMeasuredHeight());
		subText_.layout((int)(BASE_MARGIN * ratio_), (int)(BASE_MARGIN * ratio_), (int)(subText_.getMeasuredWidth() + BASE_MARGIN * ratio_), (int)(subText_.getMeasuredHeight() + BASE_MARGIN * ratio_));
		// The button top is the sub text height plus two margins, one above the sub text and one
		// between them. At ratio 1 with a 32-pixel sub text this gives 52.
		int buttonTop = (int)(subText_.getMeasuredHeight() + BASE_MARGIN * 2 * ratio_);
		// Centres the button on the scaled design width: at ratio 1, left is (640 - 596) / 2 = 22
		// and right is 618.
		button_.layout((int)((BASE_WIDTH * ratio_ - button_.getMeasuredWidth()) / 2), buttonTop, (int)((BASE_WIDTH * ratio_ + button_.getMeasuredWidth()) / 2), buttonTop + button_.getMeasuredHeight());
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For a 1280-pixel width, ratio_ is 2 and the menu height becomes 300. The height spec
		// from the parent is not consulted.
		ratio_ = width / BASE_WIDTH;
		int height = (int)(BASE_MENU_HEIGHT * ratio_);
		background_.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		subText_.setTextSize(TypedValue.COMPLEX_UNIT_PX, BASE_SUBTEXT_SIZE * ratio_);
		// The sub text spans the width minus a margin on each side and is two text lines tall,
		// which is 620 by 32 at ratio 1.
		subText_.measure(MeasureSpec.makeMeasureSpec((int)(width - 2 * BASE_MARGIN * ratio_), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int)(2 * BASE_SUBTEXT_SIZE * ratio_), MeasureSpec.EXACTLY));
		button_.setTextSize(TypedValue.COMPLEX_UNIT_PX, BASE_BUTTON_TEXT_SIZE * ratio_);
		button_.measure(MeasureSpec.makeMeasureSpec((int)(BUTTON_WIDTH * ratio_), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int)(BUTTON_HEIGHT * ratio_), MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}
}
