/*
 * Callback for one logo image load that keeps the logo's name, URL, target view and position. On
 * failure it passes all four values to a LogoLoadFailedTask posted to a Handler on the main
 * looper, so that task runs on the UI thread whichever thread reported the failure. On success it
 * only writes a debug log entry.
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

import imageloader.ImageLoadListener;

import tasks.LogoLoadFailedTask;

public final class GlideLogoListener implements ImageLoadListener<Drawable> {

    @NonNull
    public final String logoName;
    @NonNull
    public final String logoUrl;
    @NonNull
    public final ImageView logoView;
    /**
     * Position of the logo, passed unchanged to the failure task.
     */
    public final int logoIndex;

    public GlideLogoListener(@NonNull String name, @NonNull String url,
                             @NonNull ImageView imageView, final int index){
        this.logoName = name;
        this.logoUrl = url;
        this.logoView = imageView;
        this.logoIndex = index;
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        new Handler(Looper.getMainLooper()).post(
                new LogoLoadFailedTask(logoName, logoUrl, logoView, logoIndex)
        );
    }

    @Override
    public boolean onResourceReady(@Nullable Drawable resource){
        OTLogger.log(Log.DEBUG, "OneTrust",
                "Logo shown for " + logoName + " for url " + logoUrl);
        return false;
    }
}
