package com.dorritor.global.modules.news;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dorritor.global.R;
import com.dorritor.global.drawable.UmekusaDrawable;
import com.dorritor.global.models.DateTimeHandler;
import com.dorritor.global.models.gen.News;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.tile.TilesBaseTwinView;

public class NewsTileView extends TilesBaseTwinView {

    private String title_;
    private String subTitle_;
    private String dateFormat_;

    private String dateText_;
    private String[] weekArray_;
    private static final float CONTENT_MARGIN_LEFT = 22f;
    private TextPaint titlePaint_;
    private TextPaint subtitlePaint_;

    private StaticLayout titleLayout_;
    private StaticLayout subtitleLayout_;
    private Drawable drawable_;

    private ImageManager.ImageDescriptor imageDesc_;

    public NewsTileView(Context context) {
        super(context);
        dateText_ = "";
        titlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        subtitlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        drawable_ = null;
    }

    public NewsTileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dateText_ = "";

        titlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        subtitlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        drawable_ = null;
        configureAttributes(attrs);
    }

    public NewsTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        dateText_ = "";
        titlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        subtitlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        drawable_ = null;
        configureAttributes(attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        drawable_ = new UmekusaDrawable();
        setBgDrawables(null, drawable_);

        setNewMark(false, true);
    }

    private void configureAttributes(AttributeSet attrs) {
        Resources resource = getContext().getResources();
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.uniqlo_global);

        title_ = a.getString(22);
        subTitle_ = a.getString(23);

        dateFormat_ = a.getString(43);

        if (isInEditMode()) {
            weekArray_ = new String[]{"(Su)", "(M)", "(Tu)", "(W)", "(Th)", "(F)", "(Sa)"};
        } else {
            int weekArrayId = a
                    .getResourceId(46, 0);
            weekArray_ = resource.getStringArray(weekArrayId);
        }

        a.recycle();
    }

    public void setDateText(String dateText_) {
        this.dateText_ = dateText_;
    }

    @Override
    protected void drawLeftRectContents(Canvas canvas, int visibleWidth, Drawable bgDrawable) {
        super.drawLeftRectContents(canvas, visibleWidth, bgDrawable);

        if ((title_ != null) && (subTitle_ != null) && (dateText_ != null)) {
            drawTextContents(canvas);

            if (drawable_ == null) {
                if (imageDesc_ != null) {
                    drawable_ = imageDesc_.getDrawable();
                }
            }

            if (drawable_ != null) {
                setBgDrawables(null, drawable_);
                invalidate();
            }
        }
    }

    protected void drawTextContents(Canvas canvas) {
        int offsetTop = 0;
        int titleHeight = makeTitle();
        int subTitleHeight = makeSubtitle();

        if (titleHeight > 0 && subTitleHeight > 0) {
            titleHeight += (5 * ratio_);
        }

        offsetTop = titleHeight;
        int textContentHeight = titleHeight + subTitleHeight;
        float availableHeight = 299 * ratio_ - textContentHeight;
        float topOffset = availableHeight / 2f + 4 * ratio_;

        if (!TextUtils.isEmpty(title_)) {
            drawText(canvas, topOffset, titleLayout_);
        }

        if (!TextUtils.isEmpty(subTitle_)) {
            drawText(canvas, topOffset + offsetTop, subtitleLayout_);
        }
    }

    private int makeTitle() {
        int height = 0;

        if (!TextUtils.isEmpty(title_)) {
            if (titleLayout_ == null) {
                int targetWidth = (int) (255 * ratio_);

                titlePaint_.setTypeface(tfUniqloBold_);
                titlePaint_.setTextSize(34f * ratio_);
                titlePaint_.setColor(0xffffffff);

                titleLayout_ = new StaticLayout(title_, titlePaint_, targetWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);
            }
            height = titleLayout_.getHeight();
        }
        return height;
    }

    private int makeSubtitle() {
        int height = 0;

        if (!TextUtils.isEmpty(subTitle_)) {

            if (subtitleLayout_ == null) {
                int targetWidth = (int) (255 * ratio_);

                subtitlePaint_.setTypeface(tfUniqloRegular_);
                subtitlePaint_.setTextSize(18f * ratio_);
                subtitlePaint_.setColor(0xffffffff);

                subtitleLayout_ = new StaticLayout(subTitle_, subtitlePaint_,
                        targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0f, false);
            }
            height = subtitleLayout_.getHeight();
        }
        return height;
    }

    private void drawText(Canvas canvas, float topOffset, StaticLayout staticLayout) {
        canvas.save();
        try {
            canvas.translate(CONTENT_MARGIN_LEFT * ratio_, topOffset);
            staticLayout.draw(canvas);
        } finally {
            canvas.restore();
        }
    }


    public ImageManager.ImageDescriptor getImageDesc() {
        return imageDesc_;
    }

    public void setImageDesc(ImageManager.ImageDescriptor imageDesc_) {
        this.imageDesc_ = imageDesc_;
        drawable_ = null;
        invalidate();
    }

    public void setDataSource(News news) {

        String date = DateTimeHandler.getDateAndWeekStringFromDate(news
                .getDate(), dateFormat_, weekArray_);
        setDateText(date);
        invalidate();
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String aTitle_) {
        this.title_ = aTitle_;
        titleLayout_ = null;
        invalidate();
    }

    public String getSubTitle() {
        return subTitle_;
    }

    public void setSubTitle(String subTitle_) {
        this.subTitle_ = subTitle_;
        subtitleLayout_ = null;
        invalidate();
    }
}
