/*
 * Draws one store-list tile as a custom ViewGroup: the store name, the service time and its
 * annotation, store-type icons, a distance label with a right arrow, and an optional two-button
 * strip for news and MY STORE. Every coordinate is written against a 640-wide design and
 * multiplied by ratio_. onMeasure sets ratio_ from the real width before onSizeChanged, onLayout
 * and onDraw use it. setDataSource prepares the texts, icon items and news-button state, then
 * requests layout as well as a redraw. Touch listeners and onTouchEvent only set pressed flags,
 * which onDraw turns into gray fills or a color filter.
 */
package com.dorritor.global.modules.store_locator;

import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.store_detail.StoreTypeIndicatorLayout;

import java.util.ArrayList;

/**
 * 店舗一覧の各タイルの描画を担うビュー。<br>
 * このビューはレイアウトに記述し、ソースからデータを渡すことによって動作する。<br>
 * 
 */
public class StoreLocatorItemView extends ViewGroup
        implements StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView {

    /**
     * 押下中に描画される色フィルタ
     */
    private static final ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0xffcccccc, PorterDuff.Mode.MULTIPLY);

    /**
     * buttonArea_が占める領域の高さ
     */
    private static final float BUTTON_AREA_HEIGHT = 90.0f;

    /**
     * buttonArea_の上下のマージン
     */
    private static final int BUTTON_AREA_MARGIN = 2;

    /**
     * 元データの文字サイズ
     */
    private static final float SERVICE_TIME_TEXT_SIZE = 17.6955f;

    /**
     * 縦のパディング
     */
    private static final int VERTICAL_PADDING = 6;

    /**
     * 横のパディング
     */
    private static final int HORIZONTAL_PADDING = 14;

    /**
     * BUTTON_AREA_HEIGHTを足さない場合のこのビューの高さ（ボタンがない場合の高さ）
     */
    private static final float BASE_HEIGHT = 156.0f;

    /**
     * 営業時間の注釈がある、またはアイコンが2行以上のときの高さ
     */
    private static final float BASE_HEIGHT_WITH_OPEN_HOURS = 179.0f;


    /**
     * BASE_WIDTHと実際に使われる幅の比率から、部品の描画座標の基準となる大きさを決める際の、この大きさ
     */
    private static final float BASE_WIDTH = 640.0f;

    /**
     * 距離表示テキストの基準幅
     */
    private static final float DEFAULT_TEXT4_WIDTH = 155.70312f;

    /**
     * 店舗一覧の各タイルに描画されるビュー。
     *
     * @param context
     */
    public StoreLocatorItemView(final Context context) {
        // Only the attribute-taking constructors load the background drawable and service time
        // format, so onSizeChanged and onDraw skip the background when it is absent.
        super(context);
        init();
    }

    /**
     * XMLレイアウト用コンストラクタ。
     *
     * @param context
     * @param attrs AttributeSet
     * @see Context
     * @see View#View(Context, AttributeSet)
     */
    public StoreLocatorItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
        configureAttributes(attrs);
    }

    /**
     * XMLレイアウト用コンストラクタ。
     *
     * @param context
     * @param attrs
     * @param defStyle
     * @see Context
     */
    public StoreLocatorItemView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        init();
        configureAttributes(attrs);
    }

    /**
     * 初期化処理。
     */
    private void init() {
        // ViewGroup skips onDraw by default, so without this call the tile's text, icons and arrow
        // would never be painted.
        setWillNotDraw(false);
    }

    /**
     * Viewに設定されたXML上のコンフィグレーションを読み取る。
     *
     * @param attrs AttributeSet
     */
    private void configureAttributes(final AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
       
        // The drawable's own padding is recorded next so that onSizeChanged can push the
        // background bounds outward by it, leaving the drawable's visible edge on the padded
        // content inset.
        backgroundDrawable_ = array.getDrawable(29);
        
        backgroundDrawable_.getPadding(backgroundPadding_);

        // This format string is passed to StoreLocatorUtils.getServiceTime in setDataSource, and
        // it stays null when the view is built without attributes.
        serviceTimeFormat_ = array.getString(14);

        // Recycling returns the TypedArray to the shared pool, so every value must be read before
        // this line.
        array.recycle();
    }

    /**
     * レイアウトをインフレートした時に呼ばれるメソッド。
     * 
     * @see View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only once inflation has finished, so the buttons are
        // looked up here. Either may be absent, and every later use checks for null.
        newsButton_ = (ImageView) findViewById(R.id.store_locator_tile_button_store_news);
        favoriteStoreButton_ = (ImageView) findViewById(R.id.store_locator_tile_button_my_store);

        configureNewsTouchListener();
        configureFavoriteStoreButton();
    }

    /**
     * MY STORE選択ボタンにタッチリスナを設定する。
     */
    private void configureFavoriteStoreButton() {
        if (favoriteStoreButton_ != null) {
            favoriteStoreButton_.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        setFavoriteStoreButtonTouched(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setFavoriteStoreButtonTouched(false);
                        break;
                    default:
                        break;
                    }
                    // Returning false leaves the button's own click handling intact; the listener
                    // only mirrors the pressed state so that drawButtonArea can gray this half.
                    return false;
                }
            });
        }
    }

    /**
     * お知らせボタンにタッチリスナを設定する。
     */
    private void configureNewsTouchListener() {
        if (newsButton_ != null) {
            newsButton_.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        setNewsButtonTouched(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setNewsButtonTouched(false);
                        break;
                    default:
                        break;
                    }
                    // Returning false lets the news button still receive and handle the event
                    // itself.
                    return false;
                }
            });
        }
    }

    /**
     * サイズ測定時に呼ばれるメソッド。
     * 
     * @see ViewGroup#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 320 pixels gives ratio_ 0.5, so every design coordinate is halved.
        ratio_ = width / BASE_WIDTH;
        storeTypeIndicatorLayout_.setHorizontalPadding(37.9765f * ratio_);       
        // The icon layout gets its padding and width before getNumLines and getHeight are read
        // below.
        storeTypeIndicatorLayout_.resetSize(width);

        int height;
        // A second icon line or a non-empty annotation switches to the taller 179-unit base. At
        // ratio_ 0.5 that is 89 pixels instead of 78.
        if (storeTypeIndicatorLayout_.getNumLines() < 2 && TextUtils.isEmpty(serviceTimeAnnotation)) { // アイコンが1行かつ注釈なし
            height = (int) (BASE_HEIGHT * ratio_);
        } else {
            height = (int) (BASE_HEIGHT_WITH_OPEN_HOURS * ratio_);
        }
        // Positions the icons up from the base bottom. At ratio_ 0.5 and a height of 78, the
        // offset is 78 - 10 - 3 - 10.5 = 54.5.
        storeTypeIndicatorLayout_.setOffsetTop(height - ratio_ * 20 - VERTICAL_PADDING * ratio_ - 21 * ratio_);

        // Adds the icon block's height less 20 design units (10 pixels at ratio_ 0.5), so extra
        // icon lines make the tile taller.
        height += storeTypeIndicatorLayout_.getHeight() - ratio_ * 20;

        if (isButtonAreaVisible()) {
            height += BUTTON_AREA_HEIGHT * ratio_;
        }
        // measureButtons needs the final height because the buttons are anchored to the bottom
        // edge.
        measureButtons(ratio_, width, height);
        setMeasuredDimension(width, height);
    }

    /**
     * マイストア、お知らせ、各ボタンの位置を準備する。
     * 
     * @param ratio_
     * @param width
     * @param height
     */
    private void measureButtons(float ratio_, int width, int height) {
        // The button strip spans the width minus the horizontal padding and ends VERTICAL_PADDING
        // above the bottom. At width 320, ratio_ 0.5 and height H, it runs from left 7 to right
        // 313 and from top H - 48 to bottom H - 3.
        newsButtonRect_.left = (int) (HORIZONTAL_PADDING * ratio_);
        newsButtonRect_.top = (int) (height - VERTICAL_PADDING * ratio_ - BUTTON_AREA_HEIGHT * ratio_);
        newsButtonRect_.right = (int) (width - HORIZONTAL_PADDING * ratio_);
        newsButtonRect_.bottom = (int) (height - VERTICAL_PADDING * ratio_);
        // Both rects start as the full strip and are then split. With a strip width of 306, the
        // news button takes 7 to 159 and the favorite button takes 160 to 313.
        favoriteStoreButtonRect_.set(newsButtonRect_);
        newsButtonRect_.right = newsButtonRect_.left + newsButtonRect_.width() / 2 - 1;
        favoriteStoreButtonRect_.left = newsButtonRect_.right + 1;

        // Buttons set to GONE are neither measured here nor laid out in layoutButtons.
        if (newsButton_ != null && newsButton_.getVisibility() != GONE) {
            newsButton_.measure(MeasureSpec.makeMeasureSpec(newsButtonRect_.width(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(newsButtonRect_.height(),
                    MeasureSpec.EXACTLY));
        }
        if (favoriteStoreButton_ != null && favoriteStoreButton_.getVisibility() != GONE) {
            favoriteStoreButton_.measure(MeasureSpec.makeMeasureSpec(
                    favoriteStoreButtonRect_.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(favoriteStoreButtonRect_.height(),
                            MeasureSpec.EXACTLY));
        }
    }

    /**
     * ビューの大きさが決定されたタイミングで呼び出されるメソッド。 各描画要素の位置と大きさを更新する。
     * 
     * @see ViewGroup#onSizeChanged(int, int, int, int)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        backgroundRect_.set(rect_);
        // Uses ratio_ from the latest onMeasure. The background rect grows outward by the
        // drawable's padding on every side.
        backgroundRect_.left = (int) (ratio_ * HORIZONTAL_PADDING - backgroundPadding_.left);
        backgroundRect_.top = (int) (ratio_ * VERTICAL_PADDING - backgroundPadding_.top);
        backgroundRect_.right = (int) (w - ratio_ * HORIZONTAL_PADDING + backgroundPadding_.right);
        backgroundRect_.bottom = (int) (h - ratio_ * VERTICAL_PADDING + backgroundPadding_.bottom);
        if (backgroundDrawable_ != null) {
            backgroundDrawable_.setBounds(backgroundRect_);
        }
        // The arrow is rebuilt on each size change from the x,y pairs of RIGHT_ARROW_POINTS scaled
        // by ratio_. The first pair starts the path and each later pair adds a line.
        rightArrow_.reset();
        rightArrow_.moveTo(RIGHT_ARROW_POINTS[0] * ratio_, RIGHT_ARROW_POINTS[1] * ratio_);
        for (int i = 2; i < RIGHT_ARROW_POINTS.length; i += 2) {
            rightArrow_.lineTo(RIGHT_ARROW_POINTS[i] * ratio_, RIGHT_ARROW_POINTS[i + 1] * ratio_);
        }
    }

    /**
     * ビューが、子供ビュー（ボタン）のレイアウトを決めるタイミングで呼ばれるメソッド。
     * 
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     * @see ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the two buttons are placed here; everything else is painted directly in onDraw.
        layoutButtons();
    }

    /**
     * 子供ビューのレイアウトを決める。
     */
    private void layoutButtons() {
        if (newsButton_ != null && newsButton_.getVisibility() != GONE) {
            newsButton_.layout(newsButtonRect_.left, newsButtonRect_.top, newsButtonRect_.right,
                    newsButtonRect_.bottom);
        }
        if (favoriteStoreButton_ != null && favoriteStoreButton_.getVisibility() != GONE) {
            favoriteStoreButton_.layout(favoriteStoreButtonRect_.left,
                    favoriteStoreButtonRect_.top, favoriteStoreButtonRect_.right,
                    favoriteStoreButtonRect_.bottom);
        }
    }

    /**
     * ビューの描画処理を行うメソッド。
     * 
     * @param canvas Canvas（描画処理に使うキャンバス）
     * @see View#onDraw(Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDataSource supplies a store.
        if (dataSource_ == null) {
            return;
        }

        // isPressed_, set in onTouchEvent, dims both the painted content and the background with a
        // multiply filter.
        paint_.setColorFilter(isPressed_ ? COLOR_FILTER : null);
        if (backgroundDrawable_ != null) {
            backgroundDrawable_.setColorFilter(isPressed_ ? COLOR_FILTER : null);
            backgroundDrawable_.draw(canvas);
        }

        // 店舗名
        paint_.setColor(0xff000000);
        paint_.setTypeface(Typeface.DEFAULT_BOLD);
        paint_.setTextSize(23.8459f * ratio_);
        // The name is ellipsized to nine tenths of the measured width, at the design text size
        // scaled by ratio_.
        CharSequence text = TextUtils.ellipsize(dataSource_.getName(), paint_,
                getMeasuredWidth() * 9 / 10, TextUtils.TruncateAt.END);
        canvas.drawText(text, 0, text.length(), ratio_ * 37.9761f,
                ratio_ * 50.7983f, paint_);

        // This call must come after the name is drawn because it resets paint_'s color, typeface
        // and size for its own lines.
        drawServiceTimeAndAnnotation(canvas);
        
        // 店舗種別アイコンの描画
        storeTypeIndicatorLayout_.onDraw(canvas);

        // 距離表示と右矢印

        canvas.save();
        try {
            // Shifts the distance label and arrow down by half the height left over beyond the
            // base and the button area. For example, H 150, ratio_ 0.5 and a button area of 48
            // give (150 - 78 - 48) / 2 = 12 pixels.
            canvas.translate(0, (getMeasuredHeight() - BASE_HEIGHT * ratio_ - getButtonAreaHeight()) / 2);
            paint_.setTypeface(Typeface.DEFAULT);
            paint_.setColor(0xffff0000);
            // text4Ratio_ shrinks the text size when the label at full size would be wider than
            // its reserved slot.
            paint_.setTextSize(46.8171f * text4Ratio_ * ratio_);
            // text4PaddingLeft_ moves shorter labels right, so each label ends at the same x
            // position as the full slot.
            float x = 410.0741f * ratio_ + text4PaddingLeft_
                    * ratio_;
            canvas.drawText(text4, x, 88.6943f * ratio_, paint_);

            paint_.setColor(0xff666666);
            canvas.drawPath(rightArrow_, paint_);
        } finally {
            // Restoring undoes the translation, so the button area is drawn in the view's own
            // coordinates.
            canvas.restore();
        }

        // ボタンエリア
        drawButtonArea(canvas);
    }

    /**
     * ボタンエリアを描画する。
     * 
     * @param canvas
     */
    private void drawButtonArea(Canvas canvas) {
        if (isButtonAreaVisible()) {
            // Draws a horizontal separator BUTTON_AREA_MARGIN pixels tall at the top of the area
            // and a vertical divider of the same width at the center. At width 320, the divider
            // covers x 159 to 161.
            int l = (int) (HORIZONTAL_PADDING * ratio_);
            int t = (int) (VERTICAL_PADDING * ratio_);
            paint_.setColor(0xffbbbbbb);

            // 区切り線の描画
            rect_.set(l, getMeasuredHeight() - getButtonAreaHeight(), getMeasuredWidth() - l,
                    getMeasuredHeight() - getButtonAreaHeight() + BUTTON_AREA_MARGIN);
            canvas.drawRect(rect_, paint_);
            rect_.set((getMeasuredWidth() - BUTTON_AREA_MARGIN) / 2, getMeasuredHeight()
                    - getButtonAreaHeight() + BUTTON_AREA_MARGIN,
                    (getMeasuredWidth() + BUTTON_AREA_MARGIN) / 2, getMeasuredHeight() - t);
            canvas.drawRect(rect_, paint_);

            // 押されているボタンを灰色表示する。
            if (isNewsButtonTouched() && newsButton_ != null && newsButton_.isEnabled()) {
                // A pressed half is filled in the separator gray only while that button is
                // enabled, so a news button that setDataSource disabled never highlights.
                rect_.set(l, getMeasuredHeight() - getButtonAreaHeight() + BUTTON_AREA_MARGIN,
                        (getMeasuredWidth() - BUTTON_AREA_MARGIN) / 2, getMeasuredHeight() - t);
                canvas.drawRect(rect_, paint_);
            }
            if (isFavoriteStoreButtonTouched() && favoriteStoreButton_ != null
                    && favoriteStoreButton_.isEnabled()) {
                rect_.set((getMeasuredWidth() + BUTTON_AREA_MARGIN) / 2, getMeasuredHeight()
                        - getButtonAreaHeight() + BUTTON_AREA_MARGIN, getMeasuredWidth() - l,
                        getMeasuredHeight() - t);
                canvas.drawRect(rect_, paint_);
            }
        }
    }

    /**
     * ボタンエリアが占める領域の高さを返します。。
     * 
     * @return ボタンエリアが占める領域の高さ。
     */
    private int getButtonAreaHeight() {
        // The value includes the bottom VERTICAL_PADDING. At ratio_ 0.5 it is (90 + 6) * 0.5 = 48
        // pixels, and 0 when the area is hidden.
        return isButtonAreaVisible() ? (int) ((BUTTON_AREA_HEIGHT + VERTICAL_PADDING) * ratio_) : 0;
    }

    /**
     * サービス時間及びその注釈を追記します。
     * 
     * @param canvas
     */
    private void drawServiceTimeAndAnnotation(Canvas canvas) {
        // top is kept in design units and scaled by ratio_ only when drawing, so the 23-unit line
        // step is scaled as well.
        float top = 85.1523f; // 初期値はサービス時間表示用の位置を指します。
        paint_.setColor(0xff555555); // サービス時間表示とその注釈は同じ色を使います。
        paint_.setTypeface(Typeface.DEFAULT); // サービス時間表示とその注釈は同じフォントに統一します。
        paint_.setTextSize(SERVICE_TIME_TEXT_SIZE * ratio_); // サービス時間表示とその注釈は同じサイズを使います。

        // サービス時間表示。空文字列の場合は描かない。
        if (!TextUtils.isEmpty(serviceTime)) {
            canvas.drawText(serviceTime, 0, serviceTime.length(),
                    37.9765f * ratio_, top * ratio_, paint_);
            // The annotation moves down a line only when a service time was drawn; otherwise it
            // takes the first line's position.
            top += 23.0f; // 次の一行の描画位置
        }

        // サービス時間の次へ注釈を表示します。注釈は省略可能です。空文字列の場合は表示しません。
        if (!TextUtils.isEmpty(serviceTimeAnnotation)) {
            canvas.drawText(serviceTimeAnnotation, 0, serviceTimeAnnotation.length(),
                    37.9765f * ratio_, top * ratio_, paint_);
        }
    }

    /**
     * ビューに対して設定されたデータモデルを返す。
     * 
     * @return StoreMasterItem データモデル
     */
    public StoreMasterItem getDataSource() {
        return dataSource_;
    }

    /**
     * ストアロケーター各タイルに描画するデータソースを設定する。
     * 
     * @param dataSource 描画する店舗データ
     */
    public void setDataSource(StoreMasterItem dataSource) {
        dataSource_ = dataSource;

        // The list is cleared before it is refilled, so icons from a previously bound store do not
        // accumulate.
        shopTypes_.clear();
        if (dataSource != null) {
        	StoreLocatorModule.storeMasterItemBuilder.toListShopTypes(getContext(), dataSource, shopTypes_);
            storeTypeIndicatorLayout_.setItems(shopTypes_);

            // サービス時間と注釈の表示テキスト確定
            paint_.setTextSize(SERVICE_TIME_TEXT_SIZE);
            // The service time and annotation are truncated to 352 units at the unscaled
            // SERVICE_TIME_TEXT_SIZE. A null annotation becomes empty, which keeps onMeasure on
            // the shorter base height.
            String serviceTime = StoreLocatorUtils.getServiceTime(serviceTimeFormat_, dataSource_);
            this.serviceTime = TextUtils.ellipsize(serviceTime, paint_, 352.0f,
                    TextUtils.TruncateAt.END);
            String annotation = dataSource_.getOpenHours();
            serviceTimeAnnotation = TextUtils.ellipsize(annotation == null ? "" : annotation, paint_, 352.0f,
                    TextUtils.TruncateAt.END);

            // 距離表示
            text4 = StoreLocatorModule.storeMasterItemBuilder.toStringDistanceFromPosition(dataSource);
            // The distance label is measured at its design size against the 155.7-unit slot. A
            // 200-unit label gives text4Ratio_ of about 0.78 and no offset; a 100-unit label keeps
            // ratio 1 and gets a 55.7-unit left offset.
            paint_.setTextSize(46.8171f);
            if (paint_.measureText(text4) > DEFAULT_TEXT4_WIDTH) {
                text4PaddingLeft_ = 0;
                text4Ratio_ = DEFAULT_TEXT4_WIDTH / paint_.measureText(text4);
            } else {
                text4PaddingLeft_ = (DEFAULT_TEXT4_WIDTH - paint_.measureText(text4));
                text4Ratio_ = 1.0f;
            }
            
            if (newsButton_ != null) {
            	// The news button gets the on image and is enabled only when getMyStoreFlag
            	// returns "1" and GlobalConfig reports store news as available; otherwise it is
            	// disabled and shows the off image.
            	if (!TextUtils.equals(dataSource.getMyStoreFlag(), "1") || !GlobalConfig.isStoreNewsAvailable()) {
                    newsButton_.setEnabled(false);
                    newsButton_.setImageResource(R.drawable.store_locator_news_button_off);
                } else {
                    newsButton_.setEnabled(true);
                    newsButton_.setImageResource(R.drawable.store_locator_news_button_on);
                }
            }
        }
        // The height depends on the open hours and store types, so a layout is requested as well
        // as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 店舗番号を返します。
     * 
     * @return 店舗番号
     */
    @Override
    public long getStoreNo() {
    	// This call requires that a data source has already been set.
    	return dataSource_.getGlobalStoreId();
    }

    /**
     * このアイテムビューで選択している店舗が現在のMY STOREである事を示します。
     */
    @Override
    public void setFavoriteStore(boolean favoriteStore) {
    	// Only the image is swapped; the button's enabled state and touch flag are left unchanged.
    	if (favoriteStoreButton_ != null) {
            if (favoriteStore) {
            	favoriteStoreButton_.setImageResource(R.drawable.store_locator_favorite_store_button_on);
            } else {
            	favoriteStoreButton_.setImageResource(R.drawable.store_locator_favorite_store_button_off);
            }
        }
    }

    /**
     * タッチイベント処理用のリスナ。
     * 
     * @param event タッチイベントに対応するMotionEvent。
     * @see MotionEvent
     * @see android.view.View.OnTouchListener
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The pressed flag drives the color filter in onDraw, and invalidate repaints the tile
            // at once.
            isPressed_ = true;
            invalidate();
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            isPressed_ = false;
            invalidate();
            break;
        }
        // Tracking the pressed state does not consume the event; whether the event counts as
        // handled is left to the superclass.
        return super.onTouchEvent(event) || result;
    }

    /**
     * ボタンエリアの表示非表示設定を返す。
     * 
     * @return boolean（表示非表示設定）
     */
    public boolean isButtonAreaVisible() {
        return buttonAreaVisible_;
    }

    /**
     * ボタンエリアの表示非表示を設定する。
     * 
     * @param buttonAreaVisible boolean（表示非表示設定）
     */
    public void setButtonAreaVisible(boolean buttonAreaVisible) {
        buttonAreaVisible_ = buttonAreaVisible;
        // Toggling the area changes the measured height, so a layout pass is requested, not only a
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 店舗ニュースボタンが押されているかどうかを返す。
     * 
     * @return boolean（ボタンが押されているかどうか）
     */
    public boolean isNewsButtonTouched() {
        return newsButtonTouched_;
    }

    /**
     * お知らせボタンの押下状態を設定する。
     * 
     * @param newsButtonTouched boolean（ボタンの状態）
     */
    public void setNewsButtonTouched(boolean newsButtonTouched) {
        // This is called from the news button's touch listener, and the redraw updates the gray
        // fill in drawButtonArea.
        this.newsButtonTouched_ = newsButtonTouched;
        invalidate();
    }

    /**
     * MYSTORE選択ボタンが押されているかどうかを返す。
     * 
     * @return boolean（ボタンが押されているかどうか）
     */
    public boolean isFavoriteStoreButtonTouched() {
        return favoriteStoreButtonTouched_;
    }

    /**
     * MYSTORE選択ボタンの押下状態を設定する。
     * 
     * @param favoriteStoreButtonTouched boolean（ボタンの状態）
     */
    public void setFavoriteStoreButtonTouched(boolean favoriteStoreButtonTouched) {
        this.favoriteStoreButtonTouched_ = favoriteStoreButtonTouched;
        invalidate();
    }

    /**
     * タイルのお知らせボタンを返す。
     * 
     * @return View（タイルのお知らせボタン）
     */
    public View getNewsButton() {
        return newsButton_;
    }

    /**
     * マイストア選択ボタンのビューを返す。
     * 
     * @return View（マイストア選択ボタンのビュー）
     */
    public View getFavoriteStoreButton() {
        return favoriteStoreButton_;
    }

    /** 店舗種別アイコンのレイアウト */
    private StoreTypeIndicatorLayout storeTypeIndicatorLayout_ = new StoreTypeIndicatorLayout();

    /** マイストア選択ボタン */
    private ImageView favoriteStoreButton_;

    /** お知らせボタン */
    private ImageView newsButton_;

    /**
     * 右矢印を描くためのPath。
     */
    private final Path rightArrow_ = new Path();

    /**
     * 右矢印を描くための座標点の列（X座標、Y座標が対になるように要素が格納される）
     */
    private static final float[] RIGHT_ARROW_POINTS = {
            584.0f, 72.0f,
            575.969f, 63.938f,
            579.984f, 60.031f,
            592.0f, 72.0f,
            580.0f, 84.062f,
            575.969f, 80.0f,
    };

    /**
     * ニュースボタンのRect
     */
    private final Rect newsButtonRect_ = new Rect();

    /**
     * マイストア選択ボタンのRect;
     */
    private final Rect favoriteStoreButtonRect_ = new Rect();

    /**
     * ボタンエリアの表示設定
     */
    private boolean buttonAreaVisible_ = true;

    /**
     * ニュースボタンが押されているかどうかの状態
     */
    private boolean newsButtonTouched_ = false;

    /**
     * マイストア選択ボタンが押されているかどうかの状態
     */
    private boolean favoriteStoreButtonTouched_ = false;

    /**
     * レイアウトの描画に使う係数
     */
    private float ratio_ = 0.5f;

    /**
     * 描画用の作業矩形。
     */
    private Rect rect_ = new Rect();

    /**
     * 背景矩形。
     */
    private Rect backgroundRect_ = new Rect();

    /**
     * 背景の内部パディングを記録する矩形。
     */
    private Rect backgroundPadding_ = new Rect();

    /**
     * XMLから読み取る背景のDrawable。
     */
    private Drawable backgroundDrawable_;

    /**
     * 押下状態か否かのフラグ。
     */
    private boolean isPressed_ = false;

    /**
     * 表示用のショップタイプデータ。
     */
    private ArrayList<String> shopTypes_ = new ArrayList<String>();

    /**
     * 対象となる店舗の情報。
     */
    private StoreMasterItem dataSource_;

    /**
     * 描画で使用するペイント。
     */
    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 距離表示の文字列。
     */
    private String text4 = "";

    /**
     * 距離表示に用いる縮小率。
     */
    private float text4Ratio_ = 1.0f;

    /**
     * 距離表示の文字列に付与する左側のオフセット幅。
     */
    private float text4PaddingLeft_ = 0.0f;

    /**
     * サービスタイム表示。
     */
    private CharSequence serviceTime = "";

    /**
     * サービスタイム表示の次に表示される注釈。
     */
    private CharSequence serviceTimeAnnotation = "";

    /**
     * サービスタイムの書式指定文字列。
     */
    private String serviceTimeFormat_;
}
