/*
 * Shows a product popup as a ViewGroup whose layout is set on a 640-unit-wide design grid and
 * scaled to the width it is given. It holds a product image, name, price, a row of five rating
 * stars, a review line and up to three tiles, all over a translucent white rectangle. onMeasure
 * derives ratio_ from the offered width, measures each shown child at scaled sizes, sums a height
 * and rewrites the rectangle's bottom. onLayout and onDraw then reuse ratio_ and those measured
 * sizes, so they depend on a prior measure pass. Child views are bound in onFinishInflate, and the
 * string setters store their value and copy it into the text views through configureResource.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.views.ScalableLayout;

/**
 * ポップアップビュー.
 */
public class ARPopupDialogView extends ViewGroup {

    /** 基準の横幅. */
    private static final float BASE_WIDTH = 640;

    /** 基準のパディング. */
    private static final float BASE_PADDING_SMALL = 10;

    /** 基準のパディング. */
    private static final float BASE_PADDING_MIDDLE = 20;

    /** 基準の画像幅. */
    private static final float BASE_GOODS_IMAGE_SIZE = 300;

    /** 基準の星アイコンサイズ. */
    private static final float BASE_STAR_SIZE = 25f;

    /** コンテンツの基準幅. */
    private static final float BASE_CONTENT_WIDTH = 478;

    /** 基準のスプライトサイズ. */
    private static final float BASE_PIC_SIZE = 152.66667f;

    /** 背景. */
    private Rect background_ = new Rect(40, 0, 600, 398);

    /** 商品画像. */
    private ImageView goodsImage_;

    /** 商品名文字列 view. */
    private TextView goodsNameView_;

    /** 商品名文字列. */
    private String goodsName_ = null;

    /** 商品価格文字列 view. */
    private TextView priceView_;

    /** 商品価格文字列. */
    private String price_ = null;

    /** レビュー文字列 view. */
    private TextView reviewView_;

    /** レビュー文字列. */
    private String review_ = null;

    /** 評価. */
    private float rate_ = 0.0f;

    /** 評価星アイコン. */
    private ImageView[] starsForRate_;

    /** お役立ちピック：左. */
    private ScalableLayout leftPic_;

    /** お役立ちピック：左 Image. */
    private ImageView leftPicImage_;

    /** お役立ちピック：中央. */
    private ScalableLayout centerPic_;

    /** お役立ちピック：中央 Image. */
    private ImageView centerPicImage_;

    /** お役立ちピック：右. */
    private ScalableLayout rightPic_;

    /** お役立ちピック：右 Image. */
    private ImageView rightPicImage_;

    /** ビューの拡大率. */
    private float ratio_ = 1.0f;

    /** Paint. */
    private Paint paint_ = new Paint();

    public ARPopupDialogView(final Context context) {
        super(context);
        init();
    }

    public ARPopupDialogView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ARPopupDialogView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初期化.
     */
    private void init() {
        // Five slots, one per star; the ImageViews themselves are created and added as children in
        // onFinishInflate.
        starsForRate_ = new ImageView[5];
        // ViewGroup skips onDraw by default; without this the translucent background rectangle
        // would not be painted.
        setWillNotDraw(false);
    }

    /**
     * Until this runs the view fields are null, so the string setters only store their values and
     * setGoodsImageDrawable does nothing.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        goodsImage_ = (ImageView)findViewById(R.id.chirashi_scan_popup_goods_image);
        goodsNameView_ = (TextView)findViewById(R.id.chirashi_scan_popup_goods_name);
        priceView_ = (TextView)findViewById(R.id.chirashi_scan_popup_goods_price);
        reviewView_ = (TextView)findViewById(R.id.chirashi_scan_popup_goods_review);

        // Stars are created in code rather than inflated; onMeasure sizes them exactly and never
        // reads these LayoutParams.
        for (int i = 0; i < starsForRate_.length; i++) {
            starsForRate_[i] = new ImageView(getContext());
            starsForRate_[i].setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(starsForRate_[i]);
        }

        leftPic_ = (ScalableLayout)findViewById(R.id.chirashi_scan_popup_goods_pic_left);
        // Each tile holds a child with the same id, so its image is looked up inside that tile
        // rather than from this view.
        leftPicImage_ = (ImageView)leftPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_image);
        centerPic_ = (ScalableLayout)findViewById(R.id.chirashi_scan_popup_goods_pic_center);
        centerPicImage_ = (ImageView)centerPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_image);
        rightPic_ = (ScalableLayout)findViewById(R.id.chirashi_scan_popup_goods_pic_right);
        rightPicImage_ = (ImageView)rightPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_image);

        setClickable(true);

        // Edit-mode sample data is set first, then configureResource pushes the stored strings
        // into the now-bound text views, which covers values set before inflation.
        setContentForEditMode();
        configureResource();
    }

    /**
     * 編集モードの描画設定.
     */
    private void setContentForEditMode() {
        if (!isInEditMode()) {
            return;
        }

        goodsImage_.setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_stab_goods_image));
        setGoodsName("M マイケルバスティアンポロシャツ（半袖）F ０５・２３・５８・６２・６８");
        setPrice("\uffe51,896 + 消費税");
        setReview("レビュー 999件");
        // 3.5 gives three full stars, one half star and one empty star through setStarForRate.
        setRate(3.5f);

        leftPicImage_.setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_stab_goods_image));
        ((TextView)leftPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_text)).setText("商品情報");

        centerPicImage_.setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_stab_goods_image));
        ((TextView)centerPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_text)).setText("ながーーーーーいムービー");

        rightPicImage_.setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_stab_goods_image));
        ((TextView)rightPic_.findViewById(R.id.chirashi_scan_popup_goods_pic_text)).setText("特集");
    }

    /**
     * Paints the background rectangle, kept in base units, scaled by ratio_; at width 1080 (ratio
     * 1.6875) it spans x 67.5 to 1012.5.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        paint_.setColor(0xCCFFFFFF);
        canvas.drawRect(
            background_.left * ratio_, background_.top * ratio_, background_.right * ratio_, background_.bottom * ratio_, paint_);
    }

    /**
     * Stacks children from a 40-unit top offset, advancing y by each placed child's measured
     * height plus the same padding onMeasure added; the l, t, r, b bounds are not used.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Left edge of the 478-unit content column centred in the 560-unit background: 40 + (560 -
        // 478) / 2 = 81 units, 136 px at ratio 1.6875.
        int x = (int)(((background_.left + (background_.width() - BASE_CONTENT_WIDTH) / 2) * ratio_));
        // Centre of the full 640-unit width; image, price, stars and review are centred on it
        // while the name and tiles start at x.
        int centerX = (int)((BASE_WIDTH * ratio_) / 2);
        int y = (int)(40 * ratio_);

        if (goodsImage_.getDrawable() != null) {
            goodsImage_.layout(
                    centerX - goodsImage_.getMeasuredWidth() / 2,
                    y,
                    centerX + goodsImage_.getMeasuredWidth() / 2,
                    y + goodsImage_.getMeasuredHeight());
            // The compound assignment casts the float sum back to int, truncating the fractional
            // pixel at each step.
            y += BASE_PADDING_MIDDLE * ratio_ + goodsImage_.getMeasuredHeight();
        }

        if (goodsName_ != null && goodsName_.length() > 0) {
            goodsNameView_.layout(
                    x, y, x + goodsNameView_.getMeasuredWidth(), y + goodsNameView_.getMeasuredHeight());
            y += goodsNameView_.getMeasuredHeight() + BASE_PADDING_SMALL * ratio_;
        }

        if (price_ != null && price_.length() > 0) {
            priceView_.layout(
                    centerX - priceView_.getMeasuredWidth() / 2,
                    y,
                    centerX + priceView_.getMeasuredWidth() / 2,
                    y + priceView_.getMeasuredHeight());
            y += priceView_.getMeasuredHeight() + BASE_PADDING_SMALL * ratio_;
        }

        // Starts the row half of five star widths left of centre: 540 - 25 * 1.6875 * 5 / 2
        // truncates to 434 px; the stars then sit edge to edge by their measured widths.
        int starX = (int)(centerX - BASE_STAR_SIZE * ratio_ * starsForRate_.length / 2);
        // Same condition as onMeasure; at rate 0 the stars are GONE and left unplaced.
        if (0.0f < rate_ && rate_ <= 5.0f) {
            for (int i = 0; i < starsForRate_.length; i++) {
                starsForRate_[i].layout(
                        starX, y, starX + starsForRate_[i].getMeasuredWidth(), y + starsForRate_[i].getMeasuredHeight());
                starX += starsForRate_[i].getMeasuredWidth();
            }
            y += BASE_STAR_SIZE * ratio_ + BASE_PADDING_SMALL * ratio_;
        }

        if (review_ != null && review_.length() > 0) {
            reviewView_.layout(
                    centerX - reviewView_.getMeasuredWidth() / 2,
                    y,
                    centerX + reviewView_.getMeasuredWidth() / 2,
                    y + reviewView_.getMeasuredHeight());
            y += reviewView_.getMeasuredHeight() + BASE_PADDING_MIDDLE * ratio_;
        }

        // お役立ちピック各種
        int picX = x;
        // Tiles run left to right from the content column edge, and a GONE tile is skipped so the
        // next one shifts left. Three 152.67-unit tiles plus two 10-unit gaps total 478 units, the
        // content width.
        if (leftPic_.getVisibility() != View.GONE) {
            leftPic_.layout(picX, y, picX + leftPic_.getMeasuredWidth(), y + leftPic_.getMeasuredHeight());
            picX += leftPic_.getMeasuredWidth() + BASE_PADDING_SMALL * ratio_;
        }
        if (centerPic_.getVisibility() != View.GONE) {
            centerPic_.layout(picX, y, picX + centerPic_.getMeasuredWidth(), y + centerPic_.getMeasuredHeight());
            picX += centerPic_.getMeasuredWidth() + BASE_PADDING_SMALL * ratio_;
        }
        if (rightPic_.getVisibility() != View.GONE) {
            rightPic_.layout(picX, y, picX + rightPic_.getMeasuredWidth(), y + rightPic_.getMeasuredHeight());
        }
    }

    /**
     * Reads only the size of the width spec and ignores the height spec. The height is built from
     * the content, starting with a 40-unit top margin.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Scale from design units to pixels, e.g. 1080 px wide gives 1080 / 640 = 1.6875.
        ratio_ = (float)width / BASE_WIDTH;

        int height = (int)(40 * ratio_);

        if (goodsName_ != null && goodsName_.length() > 0) {
            // Text size is in raw pixels scaled from 25.8519 units, about 43.6 px at ratio 1.6875.
            goodsNameView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.8519f * ratio_);
            // The name is given the exact content width so it wraps there, capped at 240 units
            // tall; price and review take their natural width instead and are centred.
            goodsNameView_.measure(
                    MeasureSpec.makeMeasureSpec((int)(BASE_CONTENT_WIDTH * ratio_), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(240 * ratio_), MeasureSpec.AT_MOST));
            height += goodsNameView_.getMeasuredHeight() + BASE_PADDING_SMALL * ratio_;
        }

        Drawable goodsImg = goodsImage_.getDrawable();
        if (goodsImg != null) {
            int imgWidth = goodsImg.getBounds().width();
            int imgHeight = goodsImg.getBounds().height();

            // Fits the drawable's bounds into a 300-unit square keeping their aspect: 400x200
            // gives imgRatio 2, so 300 by 150 units, and 200x400 gives 150 by 300.
            float imgRatio = (float)imgWidth / imgHeight;
            float expectedWidth;
            if (imgRatio > 1.0f) {
                expectedWidth = BASE_GOODS_IMAGE_SIZE * ratio_;
            } else {
                expectedWidth = BASE_GOODS_IMAGE_SIZE * imgRatio * ratio_;
            }
            float expectedHeight;
            if (imgRatio > 1.0f) {
                expectedHeight = BASE_GOODS_IMAGE_SIZE / imgRatio * ratio_;
            } else {
                expectedHeight = BASE_GOODS_IMAGE_SIZE * ratio_;
            }
            goodsImage_.measure(
                    MeasureSpec.makeMeasureSpec((int)expectedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)expectedHeight, MeasureSpec.EXACTLY));
            height += BASE_PADDING_MIDDLE * ratio_ + goodsImage_.getMeasuredHeight();
        }

        if (price_ != null && price_.length() > 0) {
            priceView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.8519f * ratio_);
            priceView_.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec((int)(240 * ratio_), MeasureSpec.AT_MOST));
            height += BASE_PADDING_SMALL * ratio_ + priceView_.getMeasuredHeight();
        }

        // Only a rate in (0, 5] reserves a star row of 25 units plus 10 padding, each star
        // measured as an exact square.
        if (0.0f < rate_ && rate_ <= 5.0f) {
            for (int i = 0; i < starsForRate_.length; i++) {
                starsForRate_[i].measure(
                        MeasureSpec.makeMeasureSpec((int)(BASE_STAR_SIZE * ratio_), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int)(BASE_STAR_SIZE * ratio_), MeasureSpec.EXACTLY));
            }
            height += (BASE_STAR_SIZE + BASE_PADDING_SMALL) * ratio_;
        }

        if (review_ != null && review_.length() > 0) {
            reviewView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.8519f * ratio_);
            reviewView_.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec((int)(240 * ratio_), MeasureSpec.AT_MOST));
            height += BASE_PADDING_MIDDLE * ratio_ + reviewView_.getMeasuredHeight();
        }

        // お役立ちピック各種
        if (leftPic_.getVisibility() != View.GONE) {
            // Each tile that isn't GONE is a BASE_PIC_SIZE square; an INVISIBLE tile is still
            // measured and keeps its slot in onLayout.
            leftPic_.measure(
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY));
        }
        if (centerPic_.getVisibility() != View.GONE) {
            centerPic_.measure(
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY));
        }
        if (rightPic_.getVisibility() != View.GONE) {
            rightPic_.measure(
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BASE_PIC_SIZE * ratio_), MeasureSpec.EXACTLY));
        }
        // The tile row adds its height once, whatever the number of tiles shown; with all three
        // GONE no row is reserved.
        if (leftPic_.getVisibility() != View.GONE
                || centerPic_.getVisibility() != View.GONE
                || rightPic_.getVisibility() != View.GONE) {
            height += BASE_PADDING_MIDDLE * ratio_ + BASE_PIC_SIZE * ratio_;
        }

        height += BASE_PADDING_MIDDLE * ratio_;

        // Stores the height back in base units so onDraw's scaled rectangle ends near the measured
        // bottom: 700 px at ratio 1.6875 gives 414 after truncation.
        background_.bottom = (int)(height / ratio_);
        setMeasuredDimension(width, height);
        // Padding equals the 40-unit margins outside the background rectangle on each side;
        // onLayout computes positions itself and does not read it.
        setPadding((int)(background_.left * ratio_),
                0, (int)((BASE_WIDTH - background_.right) * ratio_), 0);
    }

    // -------------- setter 類 ----------------

    /**
     * 商品画像を設定する.
     *
     * @param goodsImageDrawable 商品画像Drawable
     */
    @SuppressWarnings("deprecation")
    public void setGoodsImageDrawable(final Drawable goodsImageDrawable) {
        // A null drawable leaves the current image, and before onFinishInflate the drawable is
        // dropped rather than stored.
        if(goodsImage_ != null) {
            if(goodsImageDrawable != null) {
                goodsImage_.setImageDrawable(goodsImageDrawable);
            }
        }
    }

    /**
     * 商品名を設定する.
     *
     * @param goodsName 商品名
     */
    public void setGoodsName(final String goodsName) {
        goodsName_ = goodsName;
        // A null string shows as empty text, and onMeasure and onLayout skip a view whose stored
        // field is null or empty.
        configureResource();
    }

    /**
     * 価格を設定する.
     *
     * @param price 文字列
     */
    public void setPrice(final String price) {
        price_ = price;
        configureResource();
    }

    /**
     * レビューを設定する.
     *
     * @param review 文字列
     */
    public void setReview(final String review) {
        review_ = review;
        configureResource();
    }

    /**
     * 評価を設定する.
     * <p>
     * 0.0 より大きい場合に星表示、0.0以下または未指定で非表示
     *
     * @param rate 評価
     */
    public void setRate(final float rate) {
        // A rate outside 0 to 5 is ignored and the previous rate and stars stay; 0 is accepted and
        // hides the stars.
        if(0.0f <= rate && rate <= 5.0f) {
            rate_ = rate;
            setStarForRate();
            for (ImageView star : starsForRate_) {
                star.setVisibility(rate_ > 0.0f ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * rateに応じた星を表示する.
     * <p>
     * rateが 1.0 以上なら塗りつぶし
     * rateが 0.5 以上なら半塗り
     * 上記以外は灰色
     */
    protected void setStarForRate() {
        // Star i is judged by rate_ - i: at least 1 is full, below 0.5 empty, otherwise half. For
        // 3.2 stars 0 to 2 are full and star 3 gets 0.2, so it is empty.
        for(int i = 0; i < starsForRate_.length; i++) {
            if(rate_ - i >= 1.0f) {
                starsForRate_[i].setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_popup_star_1));
            } else if(rate_ - i < 0.5f) {
                starsForRate_[i].setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_popup_star_0));
            } else {
                starsForRate_[i].setImageDrawable(getResources().getDrawable(R.drawable.chirashi_scan_popup_star_h));
            }
        }
    }

    /**
     * 定数・バインド済みリソース の再設定.
     */
    private void configureResource() {
        // Null checks cover setters called before onFinishInflate binds the views.
        if (goodsNameView_ != null) {
            goodsNameView_.setText(goodsName_ != null ? goodsName_ : "");
        }
        if (priceView_ != null) {
            priceView_.setText(price_ != null ? price_ : "");
        }
        if (reviewView_ != null) {
            reviewView_.setText(review_ != null ? review_ : "");
        }
    }

}
