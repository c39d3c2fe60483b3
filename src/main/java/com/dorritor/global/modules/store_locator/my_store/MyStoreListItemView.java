package com.dorritor.global.modules.store_locator.my_store;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.StoreLocatorUtils;
import com.dorritor.global.modules.store_locator.store_detail.StoreTypeIndicatorLayout;

import java.util.ArrayList;

/**
 * {@link MyStoreListItemView} is a view-class maintains a layout of an item in the my-store list.
 * 
 */
public class MyStoreListItemView extends View {

    /**
     * {@link Mode} indicates mode of the item.
     * 
     */
    public static enum Mode {

        /** Show arrow at the right side. */
        NORMAL,

        /** Show button-mark which indicates removing from favorite-list. */
        REMOVE;
    }

    /** Base-width of the shape. */
    private static final float BASE_WIDTH = 640.0f;

    /** Base-height of the shape when the store-type indicator has fewer than two lines and open-hours is empty. */
    private static final float BASE_HEIGHT = 156.0f;
    /** Base-height of the shape when the store-type indicator has two or more lines or open-hours is displayed. */
    private static final float BASE_HEIGHT_WITH_OPEN_HOURS = 179.0f;

    /** Padding at left and right by base-unit. */
    private static final int HORIZONTAL_PADDING = 14;

    /** Text size of service-time by base-unit. */
    private static final float SERVICE_TIME_TEXT_SIZE = 17.6955f;

    /** Padding at top and down by base-unit. */
    private static final int VERTICAL_PADDING = 6;

    /** Bounds of displaying remove-button by base-unit. */
    private static final Rect REMOVE_BUTTON_BOUNDS = new Rect(545, 42, 605, 102);

    /** Color-filter when the view is selecting. */
    private static final ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0xFFCCCCCC,
            PorterDuff.Mode.MULTIPLY);

    /** Points of displaying small-arrow at the right side. */
    private static final float[] RIGHT_ARROW_POINTS = new float[] { //
    584.0f, 72.0f, //
            575.969f, 63.938f, //
            579.984f, 60.031f, //
            592.0f, 72.0f, //
            580.0f, 84.062f, //
            575.969f, 80.0f,
    };

    /** {@link StoreTypeIndicatorLayout} holds items of storeTypes and draws. */
    private StoreTypeIndicatorLayout storeTypeIndicatorLayout_ = new StoreTypeIndicatorLayout();

    /** Drawable of favorite-removing button. */
    private Drawable removeButton_;

    /** Data for displaying on the view. */
    private StoreMasterItem dataSource_;

    /** Path drew as a small-arrow at the right side. */
    private final Path rightArrow_ = new Path();

    /** Whether store-news is enabled on the store. */
    private boolean newsEnabledOnStore_ = false;

    /** Current display-mode of the view. Default mode is {@link Mode#NORMAL}. */
    private Mode mode_ = Mode.NORMAL;

    /** Whether the view is selecting or not. */
    private boolean isPressed_ = false;

    /** List of items displayed in store-type indicator layout. */
    private ArrayList<String> shopTypes_ = new ArrayList<String>();

    /** Ratio of current width to base-width. */
    private float ratio_ = 1.0f / 2.0f;

    /** Initial bounds copied into the background bounds. */
    private Rect rect_ = new Rect();

    /** {@link TextPaint} used to render content of the view. */
    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Abbreviated notation of next-service-time.
     */
    private CharSequence serviceTime = "";
    /**
     * Annotation of service-time, taken from open-hours of the store.
     */
    private CharSequence serviceTimeAnnotation = "";

    /** Format of service-time taken from XML attributes. */
    private String serviceTimeFormat_;

    /** Background of the view. */
    private Drawable backgroundDrawable_;

    /** Bounds of background in local coordinates. */
    private Rect backgroundRect_ = new Rect();

    /** Padding of background-drawable. */
    private Rect backgroundPadding_ = new Rect();

    /** Message display on right-side. */
    private String text4 = "";

    /** Ratio applied to the text size of text4. */
    private float text4Ratio_ = 1.0f;

    /** Padding-left of text4. */
    private float text4PaddingLeft_ = 0.0f;

    /**
     * Default constructor.
     * 
     * @param context
     *            see {@link View#View(Context)}
     */
    public MyStoreListItemView(Context context) {
        // Without attributes, configureAttributes never runs, so backgroundDrawable_ stays null
        // and onMeasure and onDraw skip the background.
        super(context);
        init(context);
    }

    /**
     * Default constructor.
     * 
     * @param context
     *            see {@link View#View(Context, AttributeSet)}
     * @param attrs
     *            see {@link View#View(Context, AttributeSet)}
     */
    public MyStoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        configureAttributes(attrs);
    }

    /**
     * Default constructor.
     * 
     * @param context
     *            see {@link View#View(Context, AttributeSet, int)}
     * @param attrs
     *            see {@link View#View(Context, AttributeSet, int)}
     * @param defStyle
     *            see {@link View#View(Context, AttributeSet, int)}
     */
    public MyStoreListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        configureAttributes(attrs);
    }

    /**
     * Initializes fields in the object.
     * 
     * @param context
     *            the context of the activity
     */
    private void init(Context context) {
        final Resources resources = context.getResources();
        removeButton_ = resources.getDrawable(R.drawable.favorite_store_removal_button);
        // Bounds are in base units (640-wide space); drawRightAreaMark scales the canvas by ratio_
        // before drawing, so they are never rescaled here.
        removeButton_.setBounds(REMOVE_BUTTON_BOUNDS);
    }

    /**
     * Retrieves attributes defined in XML layout.
     * 
     * @param attrs
     *            attributes of the view
     */
    private void configureAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // Index of the background attribute in uniqlo_global.
        backgroundDrawable_ = typedArray.getDrawable(29);
        // The drawable's own padding is kept so onMeasure can push the background outward by that
        // amount, letting its visible edge sit at the base-unit padding.
        backgroundDrawable_.getPadding(backgroundPadding_);
        // Index of the service-time format attribute in uniqlo_global.
        serviceTimeFormat_ = typedArray.getString(14);
        // The TypedArray must be recycled once both values are read; reading after this call is
        // not allowed.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every base-unit length is multiplied by this ratio; for example a width of 1080 gives
        // 1.6875, so BASE_HEIGHT 156 becomes 263.
        ratio_ = width / BASE_WIDTH;
        storeTypeIndicatorLayout_.setHorizontalPadding(37.9765f * ratio_);
        // The indicator must be laid out for the new width before getNumLines and getHeight are
        // read below, since the height depends on them.
        storeTypeIndicatorLayout_.resetSize(width);

        final int height;
        // A null source, null open-hours or empty open-hours all count as "no open-hours"; the
        // taller base is used when either condition fails.
        if (storeTypeIndicatorLayout_.getNumLines() < 2 && (dataSource_ == null || dataSource_.getOpenHours() == null || dataSource_.getOpenHours().length() <= 0)) {
            height = (int) (BASE_HEIGHT * ratio_);
        } else {
            height = (int) (BASE_HEIGHT_WITH_OPEN_HOURS * ratio_);
        }
        // The indicator's top sits 47 base units above the bottom of the base height (6 padding +
        // 20 + 21); at ratio 1.0 with height 156 that is 109.
        storeTypeIndicatorLayout_.setOffsetTop(height - VERTICAL_PADDING * ratio_ - 20.0f
                * ratio_ - 21.0f * ratio_);
        // The indicator's height, less 20 base units of overlap, is added below the base height,
        // so more indicator lines make a taller row.
        final int indicatorHeight = (int) (height + (storeTypeIndicatorLayout_.getHeight() - 20.0f * ratio_));
        setMeasuredDimension(width, indicatorHeight);

        /** Sets bounds of background. */
        backgroundRect_.set(rect_);
        backgroundRect_.left = (int) (HORIZONTAL_PADDING * ratio_ - backgroundPadding_.left);
        backgroundRect_.top = (int) (VERTICAL_PADDING * ratio_ - backgroundPadding_.top);
        backgroundRect_.right = (int) (width - HORIZONTAL_PADDING * ratio_ + backgroundPadding_.right);
        // The bottom is taken from indicatorHeight, not height, so the background covers the
        // indicator rows as well.
        backgroundRect_.bottom = (int) (indicatorHeight - VERTICAL_PADDING * ratio_ + backgroundPadding_.bottom);
        if (backgroundDrawable_ != null) {
            backgroundDrawable_.setBounds(backgroundRect_);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The arrow path is rebuilt only in NORMAL mode and only when the size changes; switching
        // to NORMAL later through setMode does not rebuild it, so it stays at the last size
        // computed while in NORMAL.
        if (mode_ == Mode.NORMAL) {
            rightArrow_.reset();
            rightArrow_.moveTo(RIGHT_ARROW_POINTS[0] * ratio_, RIGHT_ARROW_POINTS[1] * ratio_);
            // Points come in x,y pairs; the loop depends on RIGHT_ARROW_POINTS having an even
            // length.
            for (int index = 2; index < RIGHT_ARROW_POINTS.length; index += 2) {
                rightArrow_.lineTo(RIGHT_ARROW_POINTS[index] * ratio_, RIGHT_ARROW_POINTS[index + 1] * ratio_);
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a data source is set, so a recycled row with a null source shows
        // up blank.
        if (dataSource_ != null) {

            /** Displays background. */
            paint_.setColorFilter(isPressed_ ? COLOR_FILTER : null);
            // While pressed, the same multiply filter darkens both the text paint and the
            // background.
            if (backgroundDrawable_ != null) {
                backgroundDrawable_.setColorFilter(isPressed_ ? COLOR_FILTER : null);
                backgroundDrawable_.draw(canvas);
            }

            /** Displays name of the store. */
            paint_.setColor(0xFF000000);
            paint_.setTypeface(Typeface.DEFAULT_BOLD);
            paint_.setTextSize(23.8459f * ratio_);
            final CharSequence name = TextUtils.ellipsize(dataSource_.getName(), paint_,
                    getMeasuredWidth() * 9 / 10, TextUtils.TruncateAt.END);
            canvas.drawText(name, 0, name.length(), 37.9761f * ratio_, 50.7983f * ratio_, paint_);

            /** Displays service-time */
            paint_.setColor(0xFF555555);
            paint_.setTypeface(Typeface.DEFAULT);
            paint_.setTextSize(SERVICE_TIME_TEXT_SIZE * ratio_);
            canvas.drawText(serviceTime, 0, serviceTime.length(), 37.9765f * ratio_, 85.1523f
                    * ratio_, paint_);
            if (serviceTimeAnnotation.length() > 0) {
                canvas.drawText(serviceTimeAnnotation, 0, serviceTimeAnnotation.length(),
                        37.9765f * ratio_, 108.1523f * ratio_, paint_);
            }

            /** Displays store-type indicator. */
            storeTypeIndicatorLayout_.onDraw(canvas);

            /** Displays text4 and the mark at the right side of the layout. */
            canvas.save();
            try {
                // Centres the right-hand area vertically: the extra height beyond the base height
                // is split evenly above and below it.
                canvas.translate(0.0f, (getMeasuredHeight() - BASE_HEIGHT * ratio_) / 2.0f);
                paint_.setTypeface(Typeface.DEFAULT);
                paint_.setColor(0xFFFF0000);
                paint_.setTextSize(46.8171f * text4Ratio_ * ratio_);
                final float paddingLeft = 410.0741f * ratio_ + text4PaddingLeft_ * ratio_;
                canvas.drawText(text4, paddingLeft, 88.6943f * ratio_, paint_);
                // Drawn inside the save/restore, so the translate here, and the scale applied in
                // REMOVE mode, do not reach other drawing.
                drawRightAreaMark(canvas);
            } finally {
                canvas.restore();
            }
        }
    }

    /**
     * Draws mark at the right side.
     * 
     * @param canvas
     *            the canvas on which the mark will be draw.
     */
    private void drawRightAreaMark(Canvas canvas) {
        switch (mode_) {
            case NORMAL:
                paint_.setColor(0xFF666666);
                canvas.drawPath(rightArrow_, paint_);
                break;

            case REMOVE:
                // Scaling lets removeButton_ keep its base-unit bounds; this happens after the
                // translate, so the offset stays in pixels.
                canvas.scale(ratio_, ratio_);
                removeButton_.draw(canvas);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the pressed highlight is tracked here; click handling is left to View.onTouchEvent.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isPressed_ = true;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isPressed_ = false;
                invalidate();
                break;
        }

        // The superclass's return value decides whether later events in the gesture reach this
        // view.
        return super.onTouchEvent(event);
    }

    /**
     * Gets data-source of the view.
     * 
     * @return data-source of the view
     */
    public StoreMasterItem getDataSource() {
        return dataSource_;
    }

    /**
     * Sets data-source of the view.
     * 
     * @param dataSource
     *            data-source of the view
     */
    public void setDataSource(StoreMasterItem dataSource) {
        dataSource_ = dataSource;
        // Rebuilds the indicator items and the text; the height depends on them, so a layout is
        // requested as well as a redraw.
        resetContent();
        requestLayout();
        invalidate();
    }

    /**
     * Gets mode of the view.
     * 
     * @return current display-mode
     */
    public Mode getMode() {
        return mode_;
    }

    /**
     * Sets mode of the view.
     * 
     * @param mode
     *            new display-mode
     */
    public void setMode(Mode mode) {
        mode_ = mode;
        invalidate();
    }

    /** Resets the content of the view by {@link #dataSource_}. */
    private void resetContent() {
        shopTypes_.clear();

        if (dataSource_ != null) {
            StoreLocatorModule.storeMasterItemBuilder.toListShopTypes(getContext(), dataSource_, shopTypes_);
            storeTypeIndicatorLayout_.setItems(shopTypes_);
            StoreLocatorModule.storeMasterItemBuilder.fillItemColors(getContext(), dataSource_, storeTypeIndicatorLayout_.getHandlingItemColors(), isNewsEnabledOnStore());
            // The size is set in base units, not scaled by ratio_, so the 352 limit below is
            // measured in the base size, not in screen pixels.
            paint_.setTextSize(SERVICE_TIME_TEXT_SIZE);
            String strServiceTime = StoreLocatorUtils.getServiceTime(serviceTimeFormat_, dataSource_);
            // The string is cut once here at 352 base units; it is drawn later at the scaled size
            // without being cut again.
            serviceTime = TextUtils.ellipsize(strServiceTime, paint_,
                    352.0f, TextUtils.TruncateAt.END);
            String strOpenHours = dataSource_.getOpenHours();
            serviceTimeAnnotation = TextUtils.ellipsize(strOpenHours == null ? "" : strOpenHours, paint_,
                    352.0f, TextUtils.TruncateAt.END);
        }
    }

    /**
     * Checks if store-news is enabled on the store.
     * 
     * @return true store-news is enabled on the store
     */
    public boolean isNewsEnabledOnStore() {
        return newsEnabledOnStore_;
    }

    /**
     * Sets the state which store-news is enabled on the store.
     * 
     * @param newsEnabledOnStore
     *            the state which store-news is enabled on the store
     */
    public void setNewsEnabledOnStore(boolean newsEnabledOnStore) {
        newsEnabledOnStore_ = newsEnabledOnStore;
        // The store-type colours depend on this flag, so the content is rebuilt again.
        resetContent();
    }
}
