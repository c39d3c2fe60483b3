/*
 * Draws one scan-history row. Child views from the layout show the name, image and time, and this
 * view paints a gray right arrow and an optional black label box on top. All positions are
 * authored for a 640-unit-wide row and multiplied by scale_. onSizeChanged recomputes scale_, the
 * arrow path and the label font metrics before drawing uses them.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.models.gen.GetItemInfo;

public class BarcodeHistoryItemView extends FrameLayout {

    private static final float BASE_WIDTH = 640;
    private static final float IMAGE_SIZE = 180;
    private static final float ITEM_NAME_WIDTH = 350;
    private static final float SMALL_MARGIN = 7.5f;
    private static final float MIDDLE_MARGIN = 15;
    private static final float ITEM_NAME_TEXT_SIZE = 15;
    private static final float DATETIME_TEXT_SIZE = 11;
    private static final float LABEL_HEIGHT = 26;
    private static final float LABEL_LEFT_PADDING = 7;
    private static final float LABEL_TOP_PADDING = 0;
    private static final float LABEL_TEXT_SIZE = 9;
    /**
     * Six x,y pairs in the 640-wide design space, joined in order into a closed arrow outline.
     */
    private static final float[] RIGHT_ARROW = new float[] {
            581, 87.062f, 593.938f, 100, 581, 113, 576.472f, 108.66f, 585.3f, 100.207f, 576.891f, 91.734f
    };

    private TextView itemNameView_;
    private TextView datetimeView_;
    private ImageView itemImageView_;
    /**
     * Stays 1 until the first size change, so an early draw uses unscaled coordinates and an empty
     * arrow path.
     */
    private float scale_ = 1;
    private final Path rightArrow_ = new Path();
    private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics fontMetrics_ = new Paint.FontMetrics();

    private Drawable drawable_;
    private GetItemInfo dataSource_;
    private String itemLabel_;

    public BarcodeHistoryItemView(Context context) {
        super(context);
        init();
    }

    public BarcodeHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarcodeHistoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default; this turns it back on so the arrow and label get
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemNameView_ = (TextView) findViewById(R.id.article_name);
        itemImageView_ = (ImageView) findViewById(R.id.article_image);
        datetimeView_ = (TextView)findViewById(R.id.item_timestamp);
        // In the layout editor, fills in placeholder text so the preview shows a label, a time and
        // a long wrapping name.
        if(isInEditMode()) {
            itemLabel_ = "ラベル";
            datetimeView_.setText("2015-12-12 12:12:12");
            itemNameView_.setText("たいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとるたいとる");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080-pixel-wide row gives scale 1080 / 640 = 1.6875, so the arrow tip at x
        // 593.938 lands near 1002.3.
        scale_ = w / BASE_WIDTH;
        resizeRightArrow(scale_);
        resizeItemLabel(scale_);
    }

    private void resizeItemLabel(float scale) {
        labelPaint_.setTextSize(15.8333f*scale);
        // Caches the metrics so drawItemLabel can size the box and place the baseline without
        // measuring on every frame.
        labelPaint_.getFontMetrics(fontMetrics_);
    }

    private void resizeRightArrow(float scale) {
        rightArrow_.reset();
        rightArrow_.moveTo(RIGHT_ARROW[0]*scale, RIGHT_ARROW[1]*scale);
        // Starts at the second pair and stops before a lone trailing value, drawing a line to each
        // remaining point.
        for(int i = 2;i+1<RIGHT_ARROW.length;i+=2) {
            rightArrow_.lineTo(RIGHT_ARROW[i]*scale, RIGHT_ARROW[i+1]*scale);
        }
        rightArrow_.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int save = canvas.save();
        try {
            // Shifts by the padding so design coordinates start inside it; restoreToCount in
            // finally undoes the shift even if drawing throws.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            drawRightArrow(canvas);
            drawItemLabel(canvas, scale_);
        }finally {
            canvas.restoreToCount(save);
        }

    }

    private void drawItemLabel(Canvas canvas, float scale) {
        if(!TextUtils.isEmpty(itemLabel_)) {
            final float x = 197.5f * scale;
            final float y = 10.5f * scale;
            // The box is the text width plus 12 scaled units, and the line height (bottom minus
            // top) plus 12, leaving 6 units of space above and below the text.
            final float width = labelPaint_.measureText(itemLabel_) + 12f*scale;
            final float height = (fontMetrics_.bottom - fontMetrics_.top) + 12f*scale;
            labelPaint_.setColor(Color.BLACK);
            canvas.drawRect(x, y, x + width, y + height, labelPaint_);
            labelPaint_.setColor(Color.WHITE);
            // Text starts about 5.8 units right of the box edge (203.333 vs 197.5). The baseline
            // sits at y minus top plus 6, putting the glyph tops 6 units below the box top.
            canvas.drawText(itemLabel_, 203.333f*scale, y - fontMetrics_.top + 6f*scale, labelPaint_);
        }
    }

    private void drawRightArrow(Canvas canvas) {
        paint_.setColor(0xFF666666);
        canvas.drawPath(rightArrow_, paint_);
    }

    public void setDataSource(GetItemInfo dataSource) {
        dataSource_ = dataSource;
        invalidate();
    }

    public GetItemInfo getDataSource() {
        return dataSource_;
    }

    public String getItemLabel() {
        return itemLabel_;
    }
    public void setItemLabel(String itemLabel) {
        // An empty or null label makes onDraw skip the box entirely.
        itemLabel_ = itemLabel;
        invalidate();
    }

}
