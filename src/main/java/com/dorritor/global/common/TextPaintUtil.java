package com.dorritor.global.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextPaintUtil {

    public static enum Symbol {
        /**
         * Each value is the glyph that stands for the symbol in the SYMBOL font.
         */
        LOGO_JP("z"), LOGO_EN("y"), RIGHT_ARROW(">"), UNCHECKED("v"), CHECKED("w"), MEGANE("u"), CLEAR_BUTTON(
                "x");

        private final String text_;

        private Symbol(final String text) {
            this.text_ = text;
        }

        public String getText() {
            return this.text_;
        }
    }

    private static TextPaintUtil inst_ = null;
    private Paint.FontMetrics fontMtx_ = new Paint.FontMetrics();

    /**
     * 日本語と英語様そのロゴが、ランダム表示されるかの判断する。
     * 通常版と英語圏環境向け判断する。
     */
    private boolean isLogoOnlyEnglish_ = false;

    private TextPaintUtil(final Context context) {
    }

    /**
     * 初期化する。
     * 初期化済みの場合は既存のインスタンスを返す。
     * 
     * @param context コンテキスト
     * @return 自クラスのインスタンス
     */
    public static TextPaintUtil initialize(final Context context) {
        // Returns the existing instance if there is one, so the context passed later is ignored.
        return inst_ = (inst_ != null) ? inst_ : new TextPaintUtil(context);
    }

    /**
     * 自クラスのインスタンスを返す。
     * 
     * @return 自クラスのインスタンス 初期化前の場合、Null
     */
    public static TextPaintUtil getInstance() {
        return inst_;
    }

    /**
     * 文字の高さ(DescentとAscentの差)が指定した高さを超える最小のポイント数を求める。
     * 
     * @param paint テキスト用のPaint
     * @param textSize 最小限のポイント数
     * @param expectedSize 指定したい高さ
     * @param fontMtx フォントMetrics
     * @return ポイント
     */
    public static int getTextSize(final Paint paint, final int textSize, final float expectedSize,
            final Paint.FontMetrics fontMtx) {
        int currentSize = textSize;
        for (;; ++currentSize) {

            paint.setTextSize(currentSize);
            paint.getFontMetrics(fontMtx);

            if (fontMtx.descent - fontMtx.ascent > expectedSize) {
                break;
            }
        }

        return currentSize;
    }

    /**
     * 文字の高さ(DescentとAscentの差)が指定した高さを超える最小のポイント数を求める。
     * 
     * @param paint テキスト用のPaint
     * @param textSize 最小限のポイント数
     * @param expectedSize 指定したい高さ
     * @param fontMtx フォントMetrics
     * @return ポイント
     */
    public static int getTextSize(final Paint paint, final int textSize, final float expectedSize,
            final Paint.FontMetricsInt fontMtx) {
        int currentSize = textSize;
        for (;; ++currentSize) {

            paint.setTextSize(currentSize);
            paint.getFontMetricsInt(fontMtx);

            if (fontMtx.descent - fontMtx.ascent > expectedSize) {
                break;
            }
        }

        return currentSize;
    }

    /**
     * チェックボックス描画。
     * 
     * @param canvas 対象のcanvas
     * @param paint 対象のPaint
     * @param rect 矩形
     * @param isChecked チェック状態
     */
    public void drawCheckbox(final Canvas canvas, final Paint paint, final Rect rect,
            final boolean isChecked) {
        this.drawSymbol(canvas, paint, rect, isChecked ? Symbol.CHECKED : Symbol.UNCHECKED);
    }

    /**
     * 記号やアイコン描画。
     * 
     * @param canvas 対象のcanvas
     * @param paint 対象のPaint
     * @param rect 矩形
     * @param symbol 描画する記号のタイプ
     */
    public void drawSymbol(final Canvas canvas, final Paint paint, final Rect rect, Symbol symbol) {
        paint.setTypeface(FontManager.getInstance().get(FontManager.Type.SYMBOL));

        /* DescentとAscentの差がrectの高さを超えるようにフォントサイズを設定する。 */
        final int newTextSize = getTextSize(paint, 5, rect.height(), this.fontMtx_);

        paint.setTextSize(newTextSize);

        // The ascent is negative, so its negation is the distance from the rect top to the
        // baseline; it is used for y, despite the name.
        final float xOffset = -this.fontMtx_.ascent;

        final String text = symbol.getText();
        final float textwidth = paint.measureText(text);
        // Centres the glyph horizontally; for example with a 100 px wide rect and 40 px of text,
        // xPos is left + 30.
        final float xPos = rect.left + ((rect.width() - textwidth) / 2);
        final float yPos = rect.top + xOffset;

        canvas.drawText(text, xPos, yPos, paint);
    }

    /**
     * 日本語と英語様そのロゴを、ランダム表示。
     * 
     * @param canvas 対象のcanvas
     * @param paint 対象のPaint
     * @param rect 矩形
     * @param umekusaSeed ランダムの要素
     */
    public void drawLogoRandomly(final Canvas canvas, final Paint paint, final Rect rect,
            final boolean umekusaSeed) {
        // The English-only setting overrides the seed; otherwise true picks LOGO_EN and false
        // picks LOGO_JP.
        final Symbol symbol = this.isLogoOnlyEnglish() ? Symbol.LOGO_EN
                : umekusaSeed ? Symbol.LOGO_EN : Symbol.LOGO_JP;
        this.drawSymbol(canvas, paint, rect, symbol);
    }

    /**
     * アフィン変換のための行列を取得するメソッド。
     * 
     * @param scaleX x軸のスケールパラメータ
     * @param skewY y軸のスキューパラメータ
     * @param skewX x軸のスキューパラメータ
     * @param scaleY y軸のスケールパラメータ
     * @param transX 移動させるx軸
     * @param transY 移動させるy軸
     * @return 変換行列
     */
    public static Matrix getAffineTrasformation(final float scaleX, final float skewY,
            final float skewX, final float scaleY, final float transX, final float transY) {
        final Matrix m = new Matrix();
        // Values go in row-major 3x3 order as Matrix.setValues expects, with skewX in row 0 and
        // skewY in row 1, unlike the parameter order.
        final float[] mat = { scaleX, skewX, transX, skewY, scaleY, transY, 0, 0, 1 };
        m.setValues(mat);
        return m;
    }

    /**
     * 日本語と英語様そのロゴが、ランダム表示されるかの判断する。
     * 通常版と英語圏環境向け判断する。
     * @return 英語のロゴのみ表示する場合、TRUE
     */
    public boolean isLogoOnlyEnglish() {
        return this.isLogoOnlyEnglish_;
    }

    public void setLogoOnlyEnglish(final boolean isLogoOnlyEnglish) {
        this.isLogoOnlyEnglish_ = isLogoOnlyEnglish;
    }

}
