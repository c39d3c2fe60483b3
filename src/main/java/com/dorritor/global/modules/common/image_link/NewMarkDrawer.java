/*
 * Places the new-mark drawable so that it overlaps the top-right corner of a view's padded content
 * area. Its bounds are set only in onSizeChanged, which the owning view calls with its scale
 * factor, and onDraw paints at those bounds.
 */
package com.dorritor.global.modules.common.image_link;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorritor.global.R;

public class NewMarkDrawer {
    
    private final static float NEW_MARK_OFFSET = 5;
    private final static float NEW_MARK_SIZE = 92;
    
    private final Drawable newMarkDrawable_;
    private final View view_;
    private final Rect rect_ = new Rect();
    private final Rect rectNewMark_ = new Rect();
    
    public NewMarkDrawer(View view) {
        view_ = view;
        newMarkDrawable_ = view.getResources().getDrawable(R.drawable.new_mark);
    }
    
    public void onSizeChanged(float factor, int w, int h) {
        rect_.left = view_.getPaddingLeft();
        rect_.right = w - view_.getPaddingRight();
        rect_.top = view_.getPaddingTop();
        rect_.bottom = h - view_.getPaddingBottom();
        
        // 右上のボーダーに重なるように位置を決めます
        rectNewMark_.top = (int) ((rect_.top) - factor * NEW_MARK_OFFSET);
        rectNewMark_.right = (int) ((rect_.right) + factor * NEW_MARK_OFFSET);
        rectNewMark_.bottom = (int) (rectNewMark_.top + factor * NEW_MARK_SIZE);
        rectNewMark_.left = (int) (rectNewMark_.right - factor * NEW_MARK_SIZE);
        
        newMarkDrawable_.setBounds(rectNewMark_);
    }
    
    public void onDraw(Canvas canvas) {
        newMarkDrawable_.draw(canvas);
    }

}
