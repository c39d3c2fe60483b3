/*
 * A ScrollView subclass that adds only the three standard constructors, so it scrolls exactly like
 * a plain ScrollView while having its own class name for use in layouts.
 */
package com.dorritor.global.modules.store_locator.search_list.prefecture_selection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StoreLocatorPrefectureSelectionScrollView extends ScrollView {

    public StoreLocatorPrefectureSelectionScrollView(Context context) {
        super(context);
    }

    public StoreLocatorPrefectureSelectionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreLocatorPrefectureSelectionScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
