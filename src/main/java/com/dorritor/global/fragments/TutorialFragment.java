/*
 * Shows the tutorial page in a WebView with a loading indicator and, when the user taps next,
 * moves the story on and records that the tutorial was seen. The URL comes from the shared start
 * model. Content loads once when the view is built and again whenever the model sends an item
 * message, and the observer is removed when the view is destroyed. The indicator is shown when a
 * load starts and hidden when the page finishes.
 */
package com.dorritor.global.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorritor.global.R;
import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.tutorial.TutorialModule;
import com.dorritor.global.story.FutureStory;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.ActivityIndicatorView;

import java.util.Observable;
import java.util.Observer;

public class TutorialFragment extends UQFragment {

    /**
     * Looked up once at construction; the cast expects ModelManager to keep a StartModel under
     * ModelKey.START.
     */
    private StartModel startModel_ = (StartModel) ModelManager.getInstance().get(
    		ModelKey.START);
    private WebView webView_;
    private ActivityIndicatorView activityIndicatorView_;

    private Observer observer_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Notifications must carry an android.os.Message, because any other payload fails the
            // cast; messages with other ids are ignored.
            Message msg = (Message) data;
            if (msg.what == R.id.msg_item) {
                TutorialFragment.this.configureContent();
            }
        }
    };

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the root has no layout params, and UQFragment gives it
        // full-size params when it wraps the view.
        View v = inflater.inflate(TutorialModule.ResourceConfig.tutorial_fragment, null);
        webView_ = (WebView) v.findViewById(R.id.tutorial_webview);
        webView_.setWebViewClient(client_);

        activityIndicatorView_ = (ActivityIndicatorView) v
                .findViewById(R.id.activity_indicator);
        v.findViewById(R.id.next_button).setOnClickListener(onClickListener_);

        // Called before the observer is added, so a result already in the model loads at once and
        // later results arrive through the observer.
        configureContent();
        startModel_.addObserver(observer_);

        if (this.getParentNavigationFragment() != null) {
            this.getParentNavigationFragment().setNavigationBarHidden(true, false);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before the views are dropped; configureContent and the
        // page-finished callback both check for null views.
        startModel_.deleteObserver(observer_);
        UserInterfaceUtils.releaseWebView(webView_);
        webView_ = null;
        activityIndicatorView_ = null;
        super.onDestroyView();
    }

    private void configureContent() {
        if (webView_ != null) {
            Start result = startModel_.getResult();
            // With no result yet, nothing loads and the indicator is left as it is until the model
            // reports an item.
            if (result != null) {
                String url = result.getTutorialUrl();
                webView_.loadUrl(url);
                if (activityIndicatorView_ != null) {
                    activityIndicatorView_
                            .setVisibility(com.dorritor.global.views.ActivityIndicatorView.VISIBLE);
                }
            }
        }
    }

    private View.OnClickListener onClickListener_ = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// getBoolean returns false when the key is missing, which leads to the main screen;
        	// getArguments must not be null here.
        	boolean isNeedUserRegistration = getArguments().getBoolean("needUserRegistration");
        	if (isNeedUserRegistration) {
        		StoryManager.getInstance().replaceUserRegistrationForm();
        	} else {
        		StoryManager.getInstance().replaceSanjikuFragment();
        		StoryManager.getInstance().setSequenceState(FutureStory.SequenceState.COMPLETE);
        	}
            // チュートリアル表示済に変更
            UserSettingsModel userSettings = ModelManager.getInstance()
                    .getUserPreferences();
            // Runs on both branches, so the tutorial counts as seen whichever screen comes next.
            UserSettingsModel.Editor editor = userSettings.edit();
            userSettings.setTutorialSeen(true, editor);
            editor.commit();
        }
    };

    private WebViewClient client_ = new TutorialWebViewClient();

    private class TutorialWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (activityIndicatorView_ != null) {
                activityIndicatorView_
                        .setVisibility(com.dorritor.global.views.ActivityIndicatorView.GONE);
            }
        }
    }

}
