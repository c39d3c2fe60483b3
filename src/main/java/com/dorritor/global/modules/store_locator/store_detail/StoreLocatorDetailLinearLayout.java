/*
 * Lays out store detail content inside a shadow drawable that is stretched around the children and
 * scaled to the view's width. onMeasure derives the padding from the measured width. onSizeChanged
 * then uses that padding to place the drawable, and onDraw paints it behind the children. As a
 * favorite-store view it reports the bound store's id and swaps which of its two my-store buttons
 * is visible.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorritor.global.R;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;

public class StoreLocatorDetailLinearLayout extends LinearLayout implements StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView {
	
	/**
	 * Reference width for the padding constants: at 640 px wide the padding is 14 px horizontally
	 * and 5 px vertically after truncation.
	 */
	private static final float BASE_WIDTH = 640.0f;
	
	private static final float PADDING_W = 14.0f;
	private static final float PADDING_H = 5.5f;
	
	private float ratio_ = 1.0f;
	private Drawable drawable_;
	
	private View addMystoreButton_;
	private View removeMyStoreButton_;
	
	/** オブジェクトの大きさ */
	private Rect backgroundRect_ = new Rect();
	
	/** 背景のパディング */
	private Rect backgroundPadding_ = new Rect();
	
	/** アイテム */
	private StoreMasterItem dataSource_;
	
	public StoreLocatorDetailLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StoreLocatorDetailLinearLayout(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context){
		drawable_ = context.getResources().getDrawable(R.drawable.store_locator_tile_shadow);
		// Reads the drawable's own padding so onSizeChanged can push its bounds outward by that
		// much, letting the shadow sit outside the content area.
		drawable_.getPadding(backgroundPadding_);
		// A LinearLayout skips onDraw by default, so without this the background drawable would
		// never be painted.
		setWillNotDraw(false);
		
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addMystoreButton_ = this.findViewById(R.id.store_locator_btn_add_my_store);
		removeMyStoreButton_ = this.findViewById(R.id.store_locator_btn_remove_my_store);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Drawn before super so the shadow stays beneath everything painted afterwards.
		drawable_.draw(canvas);
		super.onDraw(canvas);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Bounds start at the content edge set by the view padding and extend outward by the
		// drawable's padding on each side, so they can go negative or past the view size.
		backgroundRect_.left = getPaddingLeft() - backgroundPadding_.left;
		backgroundRect_.right = w - getPaddingRight() + backgroundPadding_.right;
		
		backgroundRect_.top = getPaddingTop() - backgroundPadding_.top;
		backgroundRect_.bottom = h - getPaddingBottom() + backgroundPadding_.bottom;
		
		drawable_.setBounds(backgroundRect_);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// Padding is set before super.onMeasure so the children are measured with it. Example: a
		// width of 1080 gives ratio 1.6875, so horizontal padding is (int)23.625 = 23 and vertical
		// padding is (int)9.28 = 9.
		ratio_ = w / BASE_WIDTH;
		setPadding((int)(PADDING_W * ratio_), (int)(PADDING_H * ratio_), (int)(PADDING_W * ratio_), (int)(PADDING_H * ratio_));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public StoreMasterItem getDataSource() {
		return dataSource_;
	}
	
	public void setDataSource(StoreMasterItem dataSource) {
		dataSource_ = dataSource;
	}

    //-----------------------------------------
    // StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView interface
    //-----------------------------------------
    @Override
    public long getStoreNo() {
        // Returns 0 when no data source has been set.
        return null != dataSource_ ? dataSource_.getGlobalStoreId() : 0;
    }

    @Override
    public void setFavoriteStore(boolean favoriteStore) {
        // Relies on onFinishInflate having found both buttons; after this call exactly one of the
        // two is visible.
        if (favoriteStore) {
            addMystoreButton_.setVisibility(GONE);
            removeMyStoreButton_.setVisibility(VISIBLE);
        } else {
            addMystoreButton_.setVisibility(VISIBLE);
            removeMyStoreButton_.setVisibility(GONE);
        }
    }
}
