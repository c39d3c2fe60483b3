/*
 * A TextView that uses the app font and, when a shadow drawable is supplied through layout
 * attributes, draws that shadow around its padded content area. It then fills the content area
 * with solid red and draws the text on top.
 */
package com.dorritor.global.modules.stores;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

public class ManCategoryMenuView extends TextView{
	private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect rect_ = new Rect();
	/**
	 * Stays null when the view is built from code, because only the constructors that take
	 * attributes read it.
	 */
	private Drawable shadow_;
    private Rect padding_ = new Rect();
    private Rect contentRect_ = new Rect();

    
    public ManCategoryMenuView(Context context) {
		super(context);
		init();
	} 
	
	public ManCategoryMenuView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
		configureAttributes(attrs);
	}
	
	public ManCategoryMenuView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
		configureAttributes(attrs);
	}
	
	private void init()
    {
        // Skipped in the layout editor, where the font manager is not used.
        if (!isInEditMode())
        {
            Typeface tf;

            tf = FontManager.getInstance().get(FontManager.Type.UNIQLO_NORMAL);
            setTypeface(tf);
        }
    } 
	
	private void configureAttributes(final AttributeSet attrs)
    {
        TypedArray styled;

        styled = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // shadow drawable attribute
        shadow_ = styled.getDrawable(29);
        // The typed array is recycled once the drawable has been read.
        styled.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // The shadow's own padding pushes its bounds outward past the content edges. With no
        // shadow, padding_ stays zero and both rectangles match.
        if (shadow_ != null) shadow_.getPadding(padding_);
        // Uses measured sizes, which have already been set by the time onSizeChanged runs.
        rect_.set(getPaddingLeft() - padding_.left, getPaddingTop() - padding_.top,
                getMeasuredWidth() - getPaddingRight() + padding_.right,
                getMeasuredHeight() - getPaddingBottom() + padding_.bottom);
        contentRect_.set(getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(),
                getMeasuredHeight() - getPaddingBottom());
        if (shadow_ != null) shadow_.setBounds(rect_);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: shadow first, then the red content fill, then the text, so each layer
        // is drawn over the one before it.
        if (shadow_ != null) shadow_.draw(canvas);
        paint_.setColor(0xFFFF0000);
        canvas.drawRect(contentRect_, paint_);
        super.onDraw(canvas);
    }
    

}
