/*
 * Holds one process-wide copy of the display's metrics and size, and tells its Observers when they
 * are refreshed. Until resetAttributes is given a WindowManager, the getters return preset values
 * of 240 by 320 pixels at density 1, and the display size stays at zero.
 */
package com.dorritor.global.common;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Observable;

public class DisplayAttributes extends Observable {

    private static DisplayAttributes inst_ = new DisplayAttributes();
    private final DisplayMetrics displaymetrics = new DisplayMetrics();
    private final Point displaySize_ = new Point();

    private DisplayAttributes() {
        displaymetrics.heightPixels = 320;
        displaymetrics.widthPixels = 240;
        displaymetrics.density = 1;
    }

    public static DisplayAttributes getInstance() {
        return inst_;
    }

    /**
     * DisplayMetricsのwidthPixelsを返す
     */
    public int getWidth() {
        return displaymetrics.widthPixels;
    }

    /**
     * DisplayMetricsのheightPixelsを返す
     */
    public int getHeight() {
        return displaymetrics.heightPixels;
    }

    /**
     * DisplayMetricsのdensityを返す。
     */
    public float getDensity() {
        return displaymetrics.density;
    }

    /**
     * DisplayMetricsのscaledDensityを返す。
     */
    public float getScaleDensity() {
        return displaymetrics.scaledDensity;
    }

    /**
     * windowManagerに設定された値からを取得し、自クラスのDisplayMetricsに適用する。
     * widthPixels, heightPixels, densityなどはここから取得する。
     * @param windowMan WindowManager
     */
    @SuppressLint("NewApi")
    public void resetAttributes(final WindowManager windowMan) {
        if (windowMan != null && windowMan.getDefaultDisplay() != null) {
            // From API 17 the metrics come from getRealMetrics, which covers the whole physical
            // display, while the size comes from getSize, the area left for the app, so getWidth
            // and getHeight can exceed getDisplayWidth and getDisplayHeight; earlier versions take
            // both from getMetrics, so they match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowMan.getDefaultDisplay().getRealMetrics(this.displaymetrics);
                windowMan.getDefaultDisplay().getSize(this.displaySize_);
            } else {
                windowMan.getDefaultDisplay().getMetrics(this.displaymetrics);
                this.displaySize_.set(this.displaymetrics.widthPixels, this.displaymetrics.heightPixels);
            }

            /* オブザーバーに変更を通知する。 */
            this.setChanged();
            // Observable notifies only after setChanged has flagged a change; a null
            // WindowManager, or one without a default display, skips both the update and this
            // notification.
            this.notifyObservers();
        }
    }
    
    public Point getDisplaySize() {
        // Returns the held Point itself, so its values follow later resets.
        return displaySize_;
    }
    
    public int getDisplayWidth() {
        return displaySize_.x;
    }
    
    public int getDisplayHeight() {
        return displaySize_.y;
    }

}
