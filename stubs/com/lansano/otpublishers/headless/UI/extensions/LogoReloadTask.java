// Stand-in for the OneTrust consent SDK's (com.lansano) logo retry task: it loads the fallback url into the logo's view
// with Glide, within the given timeout, and runs LogoLoadFailedTask if that load fails too.
package com.lansano.otpublishers.headless.UI.extensions;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import imageloader.ImageLoadListener;
import tasks.LogoLoadFailedTask;

public final class LogoReloadTask implements Runnable {
    private final ImageView logoView;
    private final String url;
    private final int logoIndex;
    private final int timeoutMs;
    private final String logoName;

    public LogoReloadTask(ImageView logoView, String url, int logoIndex, int timeoutMs, String logoName) {
        this.logoView = logoView;
        this.url = url;
        this.logoIndex = logoIndex;
        this.timeoutMs = timeoutMs;
        this.logoName = logoName;
    }

    @Override
    public void run() {
        Glide.with(logoView)
                .load(url)
                .timeout(timeoutMs)
                .listener(new ImageLoadListener<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable GlideException e) {
                        new Handler(Looper.getMainLooper()).post(
                                new LogoLoadFailedTask(logoName, url, logoView, logoIndex));
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Drawable resource) {
                        return false;
                    }
                })
                .into(logoView);
    }
}
