/*
 * Fragment that shows a tutorial page in a WebView, loading the URL held in the start model's
 * result and showing an activity indicator while the page loads. Creating the view loads the
 * content if the model already has a result, and registers an observer so that a later
 * notification carrying msg_item loads it then. onDestroyView unregisters that observer before
 * releasing the WebView. The button marks the tutorial as seen in the user settings and swaps to
 * the scan screen.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.ActivityIndicatorView;

import java.util.Observable;
import java.util.Observer;

public class BarcodeTutorialFragment extends UQFragment {

    /**
     * Fetched once when the fragment object is built, so the same model instance is both observed
     * and unobserved.
     */
    private StartModel startModel_ = (StartModel)ModelManager.getInstance().get(ModelKey.START);

    private WebView webView_;
    private ActivityIndicatorView activityIndicatorView_;

    public static BarcodeTutorialFragment newInstance(FragmentFactory fragmentFactory) {
        Class clazz = BarcodeTutorialFragment.class;
        Bundle args = new Bundle();
        // Created through the factory with an empty argument bundle; nothing is read back from it.
        return (BarcodeTutorialFragment)fragmentFactory.createFragment(
                clazz, args
        );
    }

    @Override
    protected void writeActionLog() {
        super.writeActionLog();
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(UniqloScanModule.ResourceConfig.tutorial_fragment, null);

        webView_ = (WebView)view.findViewById(R.id.tutorial_webview);
        webView_.setWebViewClient(client_);
        activityIndicatorView_ = (ActivityIndicatorView)view.findViewById(R.id.activity_indicator);

        TextView nextButton = (TextView)view.findViewById(R.id.next_button);
        // The button shows the cancel title, but its listener marks the tutorial seen and moves on
        // to the scan screen.
        nextButton.setText(getString(UniqloScanModule.ResourceConfig.barcode_tutorial_fragment_button_title_cancel));
        nextButton.setOnClickListener(onClickListener_);

        configureContent();

        // Registered after the first configureContent, so a model that already has a result loads
        // at once, and one still waiting loads on its next notification.
        startModel_.addObserver(observer_);

        // The navigation title is the WebView's tag cast to String.
        setNavigationTitle((String)webView_.getTag());

        return view;
    }

    private Observer observer_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Assumes every notification passes an android.os.Message; only msg_item triggers a
            // reload, and other codes are ignored.
            Message message = (Message) data;
            switch (message.what) {
                case R.id.msg_item:
                    configureContent();
                    break;
            }
        }
    };

    private View.OnClickListener onClickListener_ = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserSettingsModel userPreferences = ModelManager.getInstance().getUserPreferences();

            // The seen flag is committed through the editor before the swap window opens.
            UserSettingsModel.Editor editor = userPreferences.edit();
            userPreferences.setBarcodeTutorialSeen(true, editor);
            editor.commit();

            StoryManager.getInstance().openSwapWindow("uniqloapp://barcodescan");
        }
    };

    @Override
    public void onDestroyView() {

        // Removing the observer first stops notifications from reaching configureContent while the
        // WebView is being released.
        startModel_.deleteObserver(observer_);

        UserInterfaceUtils.releaseWebView(webView_);
        webView_ = null;
        activityIndicatorView_ = null;

        super.onDestroyView();
    }

    private void configureContent() {
        // Returns quietly when the view is gone or the model has no result yet; the observer
        // retries on the next notification.
        if (webView_ == null) {
            return;
        }
        Start start = startModel_.getResult();
        if (start == null) {
            return;
        }
        String url = start.getBarcodeDescUrl();
        webView_.loadUrl(url);
        // Shown on each load and hidden again by BarcodeTutorialWebViewClient once the page
        // finishes.
        if (activityIndicatorView_ != null) {
            activityIndicatorView_.setVisibility(View.VISIBLE);
        }
    }

    private class BarcodeTutorialWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (activityIndicatorView_ != null) {
                activityIndicatorView_.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Field initializers run when the fragment is constructed, so client_ is already set when
     * onCustomCreateView uses it, even though it is declared further down.
     */
    private WebViewClient client_ = new BarcodeTutorialWebViewClient();
}
