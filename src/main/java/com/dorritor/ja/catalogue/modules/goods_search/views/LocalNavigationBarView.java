/*
 * Navigation bar that finds its title, search and menu views after inflation, and resizes the
 * search button before each measure pass. When the button is visible, its layout params are
 * rescaled from a 640-wide design and pinned to the parent's right edge, then the normal
 * NavigationBarView measuring runs.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorritor.global.common.navigation_bar.NavigationBarView;
import com.dorritor.global.common.navigation_bar.NavigationTitleView;
import com.dorritor.ja.catalogue.R;

public class LocalNavigationBarView extends NavigationBarView {

    public LocalNavigationBarView(Context context) {
        super(context);
    }

    public LocalNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalNavigationBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTextView_ = (NavigationTitleView) findViewById(R.id.navigation_bar_title);
        searchButtonView_ = findViewById(R.id.navigation_bar_icon_search);
        menuButtonView_ = findViewById(R.id.navigation_bar_icon_menu);
    }

    private NavigationTitleView titleTextView_;
    private View searchButtonView_;
    private View menuButtonView_;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final float scale = width / 640.0f;
        // A GONE button is left untouched, so hiding it through the goods-search signal keeps it
        // out of layout.
        if (searchButtonView_.getVisibility() != View.GONE) {
            RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) searchButtonView_.getLayoutParams();
            // The button is twice as wide as it is tall, with a 6-unit margin on every side. At
            // width 1080 it is 256 by 128 with 10 px margins.
            searchLayoutParams.width = (int) (76.0f * scale * 2);
            searchLayoutParams.height = (int) (76.0f * scale);
            int imageMargins = (int) (6.0f * scale);
            searchLayoutParams.setMargins(imageMargins, imageMargins, imageMargins, imageMargins);
            searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            searchButtonView_.setLayoutParams(searchLayoutParams);
        }
        // Params are changed before the superclass measures, so this pass already uses the new
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
