/*
 * Hosts an Html5WebView and a ProgressBar taken from the inflated layout and lays them out by
 * hand. The web view fills the whole area, and the progress bar sits centered over it at its
 * natural size. onFinishInflate must run first, because it looks up both children and attaches a
 * spinner that the web view uses while video loads. onMeasure then fills webViewRect_, which
 * onLayout reuses. The public lifecycle methods pass an activity's resume, pause and stop on to
 * the web view, and destroy releases it and clears both fields.
 */
package com.dorritor.global.modules.generic_webview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UserInterfaceUtils;

public class Html5WebViewWithUI extends ViewGroup {

    private DebugLogger debugLogger_ = new DebugLogger(Html5WebViewWithUI.class, "Html5WebViewWithUI");

    private final static float BASE_WIDTH = 640.0f;
    private float ratio_;

    private Html5WebView webView_;
    private ProgressBar progressBar_;
    private ProgressBar videoLoadingProgressBar_;

    private final Rect progressBarRect_ = new Rect();
    private final Rect webViewRect_ = new Rect();

    public Html5WebViewWithUI(Context context) {
        super(context);
        ratio_ = 1.0f;
        init(context);
    }

    public Html5WebViewWithUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio_ = 1.0f;
        init(context);
    }

    public Html5WebViewWithUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ratio_ = 1.0f;
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        webView_ = (Html5WebView) findViewById(R.id.generic_webview_html5webview);
        // Asks for focus on the first touch down; returning false leaves the event for the web
        // view's own handling.
        webView_.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!v.hasFocus()) v.requestFocus();
                }
                return false;
            }
        });

        videoLoadingProgressBar_ = new ProgressBar(getContext());
        webView_.setVideoLoadingProgressView(videoLoadingProgressBar_);

        progressBar_ = (ProgressBar) findViewById(R.id.generic_webview_progress_bar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes whatever their mode, so this view always takes the full size its
        // parent offers.
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        ratio_ = parentWidth / BASE_WIDTH;

        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(parentWidth, parentHeight);

        webViewRect_.left = 0;
        webViewRect_.top = 0;
        webViewRect_.right = parentWidth;
        webViewRect_.bottom = parentHeight;

        webView_.measure(MeasureSpec.makeMeasureSpec(webViewRect_.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(webViewRect_.height(), MeasureSpec.EXACTLY));
        // UNSPECIFIED lets the progress bar report its own natural size, which onLayout then
        // centers.
        progressBar_.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // webViewRect_ is set only in onMeasure, so layout depends on measure having run first.
        webView_.layout(webViewRect_.left, webViewRect_.top, webViewRect_.right, webViewRect_.bottom);

        // Centers the bar: with a measured width of 1080 and a bar 96 wide, left is (1080 - 96) /
        // 2 = 492 and right is 588; the vertical position works the same way.
        progressBarRect_.left = (getMeasuredWidth() - progressBar_.getMeasuredWidth()) / 2;
        progressBarRect_.top = (getMeasuredHeight() - progressBar_.getMeasuredHeight()) / 2;
        progressBarRect_.right = progressBarRect_.left + progressBar_.getMeasuredWidth();
        progressBarRect_.bottom = progressBarRect_.top + progressBar_.getMeasuredHeight();
        progressBar_.layout(progressBarRect_.left, progressBarRect_.top, progressBarRect_.right, progressBarRect_.bottom);
    }

    public Html5WebView getWebView() {
        return webView_;
    }

    public ProgressBar getProgressBar() {
        return progressBar_;
    }

    public void onResume() {
        // Gives focus back to the custom view if one is shown, and otherwise to the web view
        // itself.
        if (webView_.getCustomView() != null) {
            webView_.getCustomView().requestFocus();
        } else {
            webView_.requestFocus();
        }
        // WebView.onResume and onPause are public only from API level 11, so older devices skip
        // these calls.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webView_.onResume();
        }
    }

    public void onPause() {
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webView_.onPause();
        }
        webView_.stopLoading();
    }

    public void onStop() {
        // Ends any full-screen video when the host stops, then reloads the page.
        if (webView_.isFullScreenMovieMode()) {
            webView_.stopFullScreenMovie();
            webView_.reload();
        }
    }

    /**
     * Both fields are null afterwards, so no other method here may be called once this has run.
     */
    public void destroy() {
        UserInterfaceUtils.releaseWebView(webView_);
        webView_ = null;
        if (progressBar_ != null) {
            progressBar_.setVisibility(View.GONE);
            progressBar_ = null;
        }
    }

    public void showProgressBar() {
        progressBar_.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar_.setVisibility(View.INVISIBLE);
    }

    public void loadUrl(String url) {
        webView_.loadUrl(url);
    }
}
