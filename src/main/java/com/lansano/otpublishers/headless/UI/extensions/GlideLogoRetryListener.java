/*
 * Load callback for a logo that has a fallback URL. A failed load is logged, and if the fallback
 * differs from the URL that failed, a LogoReloadTask for the fallback URL is posted to the main
 * looper with the same view, position and name and a 10000 ms timeout. A successful load only
 * logs, and each failure posts at most one reload task.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.util.Objects;

import imageloader.ImageLoadListener;

public final class GlideLogoRetryListener implements ImageLoadListener<Drawable> {

    @NonNull
    public final String logoName;
    @NonNull
    public final String logoUrl;
    @NonNull
    public final String fallbackUrl;
    @NonNull
    public final ImageView logoView;
    public final int logoIndex;
    public final int timeoutMs = 10000;

    /**
     * Arguments come in a different order from GlideLogoListener: position and view first, then
     * name, current URL and fallback URL. The three Strings share a type, so swapping them
     * compiles but loads or logs the wrong value.
     */
    public GlideLogoRetryListener(final int position,
                                  @NonNull final ImageView imageView,
                                  @NonNull final String name,
                                  @NonNull final String currUrl,
                                  @NonNull final String fallbackUrl){
        this.logoName = name;
        this.logoUrl = currUrl;
        this.fallbackUrl = fallbackUrl;
        this.logoView = imageView;
        this.logoIndex = position;
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        OTLogger.log(Log.DEBUG, "OneTrust",
                "Logo shown for " + logoName + " failed for url " + logoUrl);
        // retry with the fallback url unless it is the url that just failed
        if (!Objects.equals(logoUrl, fallbackUrl)) {
            new Handler(Looper.getMainLooper()).post(
                    new LogoReloadTask(logoView, fallbackUrl, logoIndex, timeoutMs, logoName)
            );
        }
    }

    @Override
    public boolean onResourceReady(@Nullable Drawable resource){
        OTLogger.log(Log.DEBUG, "OneTrust",
                "Logo shown for " + logoName + " for url " + logoUrl);
        return false;
    }
}
