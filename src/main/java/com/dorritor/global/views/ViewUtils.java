/*
 * Places a measured view with its top-left corner at the given point, skipping null or GONE views.
 */
package com.dorritor.global.views;

import android.view.View;

public class ViewUtils {
    public static void layoutView(View view, int x, int y) {
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }

        view.layout(
                x,
                y,
                x + view.getMeasuredWidth(),
                y + view.getMeasuredHeight());
    }
}
