/*
 * Stacks two children found by id after inflation: a navigation bar on top and a search-history
 * list filling the rest. The container takes the full size it is offered. The bar picks its own
 * height, and the list receives exactly what remains, laid out directly below the bar.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.ja.catalogue.R;

public class GoodsSearchModalLayoutView extends ViewGroup {
    private View navigationView_;
    private View listView_;

    public GoodsSearchModalLayoutView(Context context) {
        super(context);
    }

    public GoodsSearchModalLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSearchModalLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        navigationView_ = findViewById(R.id.goods_search_navigation_bar);
        listView_ = findViewById(R.id.search_history_list);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // The bar is measured first with an unspecified height, so its own measuring decides the
        // height. The list then gets exactly the remaining height, e.g. 1920 − 148 = 1772.
        navigationView_.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        listView_.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - navigationView_.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutNavigationView(navigationView_);
        layoutListView(listView_);
    }

    private void layoutNavigationView(View view) {
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void layoutListView(View view) {
        int left = 0;
        // The list starts where the bar's measured height ends, matching the split made in
        // onMeasure.
        int top = navigationView_.getMeasuredHeight();
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        view.layout(left, top, right, bottom);
    }

}
