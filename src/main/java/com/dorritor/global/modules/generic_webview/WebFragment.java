/*
 * Hosts a configurable WebView screen: it reads a URL, title and toolbar flag from the fragment
 * arguments, loads the page, and keeps a separate toolbar view, the navigation bar and a progress
 * bar in step with page events. WebViewClientEx receives the page callbacks, and most of them feed
 * into the navigation title, the toolbar visibility, the browser button and the enabled state of
 * the back, forward and reload buttons. ButtonCheckTask polls once a second while the fragment is
 * resumed, so the history buttons and pageFinished_ stay current between callbacks. The lifecycle
 * methods pass start, stop and destroy on to the web view and to the toolbar and local-storage
 * controllers. Page JavaScript can ask for a reload through the "activity" bridge.
 */
package com.dorritor.global.modules.generic_webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.UriWrapper;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.navigation_bar.NavigationBarRootContainer;
import com.dorritor.global.fragments.DisableMultiTouchPreventation;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.generic_webview.controllers.WebToolbarController;
import com.dorritor.global.modules.generic_webview.controllers.WebViewHistoryController;
import com.dorritor.global.modules.generic_webview.controllers.WebViewLocalStorageController;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignal;
import com.dorritor.global.story.StoryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Toolbar buttons and web content take independent touches, so multi-touch prevention is switched
 * off for this fragment.
 */
@DisableMultiTouchPreventation
public class WebFragment extends UQFragment {
	
    /**
     * Argument keys written by newInstance and read back in initParams; the two must use the same
     * key strings.
     */
    private static final String ARG_TOOLBAR_DISABLE = "toolbar_disable";
	private final static String ARG_TITLE = "title";
    private final static String ARG_URL = "url";
    private static final String TAG = "WebFragment";
    private static final String NAV_HIDE = "navhide";
    
    /**
     * A navhide value that disables the open-in-browser button without hiding the toolbar. A
     * navhide value of "1" hides the toolbar instead.
     */
    private static final CharSequence NO_BROWSER = "no_browser";
    /**
     * Name of the query parameter whose non-empty value configureNavigationTitle shows as the
     * navigation title when a page starts.
     */
    private static final String UNIQLO_APP_TITLE = "uniqloapp_title";
	
    /**
     * Taken from ModelStore when the fragment is constructed. It supplies the extra user-agent
     * text and the extra app schemata, so the START model must be present by then.
     */
    private StartModel startModel_;
    
    /**
     * Set from outside the fragment. It is cleared once, in the next onStop, and then dropped.
     */
    private BadgeChecker badgeCheckerToClearStateOnStop_;
    
    protected Html5WebViewWithUI contentsView_;

    protected String loadUrl_;
    protected String title_;
    protected View webViewUIView_;
    protected boolean toolbarDisable_;
   
    private DebugLogger logger_;
    
    /**
     * Starts empty and is replaced only by a non-empty list in registerExtraAppSchema. The
     * URL-override check in WebViewClientEx passes it to GlobalConfig.
     */
    private List<String> extraSchemata_ = new ArrayList<String>();
    
    private WebToolbarController webToolbarController_ = new WebToolbarController();
    
    private WebViewHistoryController historyController_;
    
    /**
     * Every id in this list that exists in the inflated toolbar layout gets buttonClickListener_.
     * Ids with no matching view are skipped.
     */
    private int[] toolbarButtonIDs_ = {
            R.id.btn_webview_back,
            R.id.btn_webview_next,
            R.id.btn_webview_pop,
            R.id.btn_webview_reload,
            R.id.btn_webview_close,
    };
    
    /**
     * Layout and view ids that subclasses can change in initResourceIds before onCustomCreateView
     * inflates the layout and looks up the web view.
     */
    protected int webViewFragmentResourceId_ = GenericWebviewModule.ResourceConfig.generic_wabview_fragment;
    protected int webViewResourceId_ = R.id.webView;
    
    /**
     * Installed on the web view in onCustomCreateView. Replacing it with setwebViewClientEx only
     * has an effect if done before that.
     */
    private WebViewClientEx webViewClientEx_ = new WebViewClientEx();
    
    /**
     * Polling interval for ButtonCheckTask, in milliseconds.
     */
    private final long TIME_PERIOD_IN_MSEC = 1000;
    private final ButtonCheckTask buttonCheckTask_ = new ButtonCheckTask();
    
    private final WebViewClientSignal webViewClientSignal_ = new WebViewClientSignal();

    /**
     * False while a page is still loading. onStart reloads the page if the flag is still false.
     * checkPageProgress sets it in onPause and on every poll, and onPageStarted clears it.
     */
    private boolean pageFinished_ = false;
    
    private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(
            this, WebFragment.class);
    
    /**
     * Bound to the looper of the thread that constructs the fragment. JavaScript bridge calls and
     * the polling task run their UI work through it.
     */
    private Handler handler_ = new Handler();
    
    private WebViewLocalStorageController localStorageController_;
    
    /**
     * The only way the arguments that initParams reads get filled in. The fragment is created
     * through the given factory rather than by calling the constructor directly.
     */
    public static WebFragment newInstance(FragmentFactory factory, String title, String url, boolean toolbarDisable) {
    	Bundle bundle = new Bundle();
        bundle.putString(WebFragment.ARG_TITLE, title);
        bundle.putString(WebFragment.ARG_URL, url);
        bundle.putBoolean(WebFragment.ARG_TOOLBAR_DISABLE, toolbarDisable);
        return factory.createFragment(WebFragment.class, bundle);
    }
    
    /**
     * Fetches the start model at construction time, before any view exists.
     */
    public WebFragment() {
        super();
        this.startModel_ = (StartModel)ModelStore.get(ModelKey.START);
        logger_ = new DebugLogger(WebFragment.class, TAG);
    }
    
    public BadgeChecker getBadgeCheckerToClearStateOnStop() {
        return badgeCheckerToClearStateOnStop_;
    }

    public void setBadgeCheckerToClearStateOnStop(
            BadgeChecker badgeCheckerToClearStateOnStop) {
        badgeCheckerToClearStateOnStop_ = badgeCheckerToClearStateOnStop;
    }
    
    /**
     * Logs an extra analytics action only for destinations that begin with the app's web scheme
     * prefix. For example, a vertical axis "women" gives the action "/women/url/" with the loaded
     * URL as a parameter. Gadget and content-type parameters are added only when a layout item is
     * present.
     */
    @Override
	protected void writeActionLog() {
		super.writeActionLog();
		TransitionContext tc = getTransitionContext();
        if (tc != null) {
        	if (tc.getDestinationUrl().startsWith("uniqloapp://web?")) {
        		String action = "/" + tc.getVerticalAxis() + "/url/";
        		AnalyticsParams param = AnalyticsParams.create();
        		param.add("url", getArguments().getString("url"));
        		if (tc.getLayoutItem() != null) {
        			param.add("gadget_id", tc.getLayoutItem().getGadgetId());
        			param.add("id", tc.getLayoutItem().getContentsType());
        		}
				AnalyticsManager.getInstance().setSimpleAction(action, param);
        	}
        }
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    }


    /**
     * The order of steps matters here. Resource ids and arguments must be set before the inflate
     * and the first load. contentsView_ must exist before loadInitContent. initNavigationView must
     * create webViewUIView_ before it is handed to the toolbar controller. The local-storage
     * controller is told about the view last, once the initial URL is known.
     */
    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger_.log("onCustomCreateView");
        
        initResourceIds();
        
        initParams();

        final ViewGroup view = (ViewGroup) inflater.inflate(webViewFragmentResourceId_, null);
        // A new history controller is built for each created view and given the offline page URL.
        // The back button and the back action both ask it, not the WebView directly.
        historyController_ = new WebViewHistoryController(getString(R.string.offline_page_url));

        // Kept across view recreation, so a returning fragment reuses the same local-storage
        // controller and model.
        if (localStorageController_ == null) {
        	LocalStorageMystoreModel localStorageModel = (LocalStorageMystoreModel)ModelStore.get(ModelKey.LOCAL_STORAGE_MY_STORE);
        	localStorageController_ = new WebViewLocalStorageController(localStorageModel);
        }
        
        contentsView_ = (Html5WebViewWithUI) view.findViewById(webViewResourceId_);
        
        Html5WebView webView = contentsView_.getWebView();
        // Exposes this fragment to page scripts as "activity". Only methods marked
        // @JavascriptInterface, here reloadWebView, can be called from the page.
        webView.addJavascriptInterface(this, "activity");
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebViewClient(webViewClientEx_);
        webView.setInitialScale(1);

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        
        final String userAgent = startModel_.getResult().getExtraHttpUserAgent();
		// The extra agent is appended after a space and never replaces the default. For example, a
		// default "Mozilla/5.0 ... Mobile" plus "App/1" gives "Mozilla/5.0 ... Mobile App/1".
		if (GlobalConfig.isUserAgentForWebViewEnabled() && !TextUtils.isEmpty(userAgent)) {
        	//set user agent
			String currentUserAgents = webView.getSettings().getUserAgentString();
            logger_.log("Before UA:" + currentUserAgents);
        	webView.getSettings().setUserAgentString(currentUserAgents + " " + userAgent);
            logger_.log("After UA:" + webView.getSettings().getUserAgentString());
        }
        
        //Set LocalStorage File
        Context ctx = inflater.getContext();
        // Web storage databases go in the external files "localstorage" directory. If external
        // storage is unavailable and that call returns null, they go in a private app directory
        // instead.
        File dirFile = ctx.getExternalFilesDir("localstorage");
        if(dirFile != null){
        	dirFile.mkdir();
        }else{
        	dirFile = ctx.getApplicationContext().getDir("localstorage", Context.MODE_PRIVATE);
        }
        webView.getSettings().setDatabasePath(dirFile.getAbsolutePath());

        webView.setVideoPlayingListener(videoPlayingListener);

        initNavigationView(); 
        loadInitContent();
        // The navigation bar starts hidden or shown according to the toolbar flag and the navhide
        // parameter of the initial URL. onDestroyView shows it again.
        getParentNavigationFragment().setNavigationBarHidden(checkHideToolBar(loadUrl_), false);
        invokeWebToolbarControllerOnCreateView(webView, contentsView_, getParentNavigationFragment(), webViewUIView_);
        registerExtraAppSchema();
        
        localStorageController_.onCreateView(contentsView_, loadUrl_);
        return view;
    }
    
    /**
     * Empty hook. Subclasses set webViewFragmentResourceId_ and webViewResourceId_ here before
     * inflation.
     */
    protected void initResourceIds() {
        
    }
    
    /**
     * Expects the arguments bundle from newInstance. A missing URL leaves loadUrl_ null, and then
     * loadWithUrl loads nothing.
     */
    protected void initParams() {
    	Bundle args = this.getArguments();
    	this.loadUrl_ = args.getString(ARG_URL);
    	this.title_ = args.getString(ARG_TITLE);
    	this.toolbarDisable_ = args.getBoolean(ARG_TOOLBAR_DISABLE);
    }
    
    protected void initNavigationView() {
        NavigationBarRootContainer navigationBarRootContainer = getParentNavigationFragment().getContentView();
        // The toolbar is inflated with the navigation container as parent for layout params but
        // not attached to it. The toolbar controller decides where it is shown.
        webViewUIView_ = getActivity().getLayoutInflater().inflate(R.layout.webfragment_toolbar, 
                navigationBarRootContainer, false);
        
        // Only ids found in this layout get a listener, so a layout may leave out some toolbar
        // buttons.
        for (int i : toolbarButtonIDs_) {
            ImageView button = (ImageView) webViewUIView_.findViewById(i);
            if (button != null) {
                button.setOnClickListener(buttonClickListener_);
            }
        }
    }
    
    /**
     * Hook for subclasses that load something other than the argument URL first.
     */
    protected void loadInitContent() {
        loadWithUrl(loadUrl_);
    }
    
    /**
     * Tears down in reverse of creation. The video listener is cleared before the web view is
     * destroyed, contentsView_ is nulled so later polling and loadJavaScript calls skip the view,
     * and the navigation bar is shown again for the next screen.
     */
    @Override
    public void onDestroyView() {

        logger_.log("onDestroyView");
        
        localStorageController_.onDestroyView();

        invokeWebToolbarControllerOnDestroyView();

        webViewUIView_ = null;
        
        if (contentsView_ != null) {
            Html5WebView webView = contentsView_.getWebView();
            webView.setVideoPlayingListener(null);
            contentsView_.destroy();

            contentsView_ = null;
        }
        
        getParentNavigationFragment().setNavigationBarHidden(false, false);
        
        super.onDestroyView();
    }
    
    
    protected void invokeWebToolbarControllerOnCreateView(
            Html5WebView webView,
            Html5WebViewWithUI contentsView,
            UQNavigationFragment parentNavigationFragment,
            View webViewUIView) {
        webToolbarController_.onCreateView(webView, contentsView,
                parentNavigationFragment, webViewUIView);
    }
    
    protected void invokeWebToolbarControllerOnDestroyView() {
        webToolbarController_.onDestroyView();
    }
    
    
    /**
     * Splits the configured schemata on LF or CRLF. For example, "a\r\nb" becomes [a, b]. A string
     * made only of line breaks splits into an empty array, and then the current list is kept. The
     * list from Arrays.asList is fixed-size.
     */
    private void registerExtraAppSchema() {
        String schemaString = startModel_.getResult().getExtraAppSchema();
        
        if (!TextUtils.isEmpty(schemaString)) {
            String[] schemaList = schemaString.split("\r?\n");
            
            logger_.log("registerExtraAppSchema", 
                    "schema list: " + Arrays.asList(schemaList));
            
            if (schemaList.length > 0) {
                extraSchemata_ = Arrays.asList(schemaList);
            }
        }
    }


    /**
     * Reloads a page that had not finished loading when the fragment was last paused, so an
     * interrupted load starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!pageFinished_) {
            contentsView_.getWebView().reload();
        }
        
        localStorageController_.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        logger_.log("onResume");
        
		// Restores the title saved in onStop, which may be a title a page set from its query
		// parameter.
		setNavigationTitle(title_);
        
        contentsView_.onResume();
        
        // Removing first ensures only one polling loop runs even if onResume comes twice without
        // onPause.
        handler_.removeCallbacks(buttonCheckTask_);
        handler_.postDelayed(buttonCheckTask_, TIME_PERIOD_IN_MSEC);
    }

    @Override
    public void onPause() {
        super.onPause();
        logger_.log("onPause");
        
        // Remember whether loading finished so that onStart can reload an unfinished page
        checkPageProgress(contentsView_.getWebView());
        
        contentsView_.onPause();
        // Stops the polling loop. Because ButtonCheckTask always reschedules itself, this is the
        // only place the loop ends.
        handler_.removeCallbacks(buttonCheckTask_);
    }

    @Override
    public void onStop() {
        logger_.log("onStop");
        
        localStorageController_.onStop();

		// Keeps whatever title is showing so onResume can show it again.
		title_ = getNavigationTitle();
        clearBadgeState();
        super.onStop();
        contentsView_.onStop();
    }

    private void clearBadgeState() {
        BadgeChecker badgeChecker = getBadgeCheckerToClearStateOnStop();
        if (badgeChecker != null) {
            badgeChecker.clearBadgeState();
            setBadgeCheckerToClearStateOnStop(null);
        }
    }
    
    /**
     * Progress runs from 0 to 100. Any value below 100, such as 85, counts as unfinished.
     */
    private void checkPageProgress(WebView webView) {
        if(webView.getProgress() < 100){
            pageFinished_ = false;
        } else {
            pageFinished_ = true;
        }
    }
    
    /**
     * Null is ignored. Otherwise the URL is recorded so reloadWebView reloads it later.
     * contentsView_ must already exist.
     */
    public void loadWithUrl(final String url) {
        if (url != null) {
        	loadUrl_ = url;
            contentsView_.loadUrl(url);
        }
    }
    
    /**
     * The string goes straight to loadUrl, so callers pass a "javascript:" URL to run script in
     * the page. It is ignored when empty or after the view is destroyed.
     */
    public void loadJavaScript(String javaScriptString) {
        if (!TextUtils.isEmpty(javaScriptString) && contentsView_ != null) {
            contentsView_.loadUrl(javaScriptString);
        }
    }
    
    /**
     * Only visible buttons are changed. Back asks the history controller, forward asks the
     * WebView, and reload is disabled while a page is loading, so reload is greyed out between
     * onPageStarted and onPageFinished.
     */
    private void configureProgressBarAndToolbarButtons(boolean isLoadingPage) {
        if (isLoadingPage) {
            contentsView_.showProgressBar();
        } else {
            contentsView_.hideProgressBar();
        }
        Html5WebView webView = contentsView_.getWebView();
        
        final ImageView button_back = (ImageView) webViewUIView_
                .findViewById(R.id.btn_webview_back);
        if (button_back != null && button_back.getVisibility() == View.VISIBLE) {
            boolean back = historyController_.canGoBack(webView);
            logger_.log("config_toolbar", "back: " + back);
            button_back.setEnabled(back);
        }
        final ImageView button_next = (ImageView) webViewUIView_
                .findViewById(R.id.btn_webview_next);
        if (button_next != null && button_next.getVisibility() == View.VISIBLE) {
            logger_.log("config_toolbar", "forward: " + webView.canGoForward());
            button_next.setEnabled(webView.canGoForward());
        }
        final ImageView button_reload = (ImageView) webViewUIView_
                .findViewById(R.id.btn_webview_reload);
        if (button_reload != null && button_reload.getVisibility() == View.VISIBLE) {
            logger_.log("config_toolbar", "reload: " + !isLoadingPage);
            button_reload.setEnabled(!isLoadingPage);
        }
    }

    public WebViewClientSignal getWebViewClientSignal() {
        return webViewClientSignal_;
    }
    
	/**
	 * An absent or empty title parameter leaves the current title unchanged. For example, a URL
	 * ending in "?<param>=Sale" sets the title "Sale".
	 */
	private void configureNavigationTitle(String urlString) {
		UriWrapper uri = new UriWrapper(urlString);
        String navigationTitle = uri.getQueryParameter(UNIQLO_APP_TITLE);
        if (!TextUtils.isEmpty(navigationTitle)) {
			setNavigationTitle(navigationTitle);
		}       		
	 }

    /**
     * Replaces the client used by the next onCustomCreateView. A view that already exists keeps
     * its client.
     */
    public void setwebViewClientEx(WebViewClientEx webViewClientEx) {
        this.webViewClientEx_ = webViewClientEx;
    }
    
    /**
     * Returns whether the toolbar should be hidden: always when the toolbar is disabled,
     * otherwise only when the URL has navhide=1.
     */
    protected boolean checkHideToolBar(String urlString) {
    	String navHide;
    	boolean isToolBarHide = true;
        if(!toolbarDisable_){
        	isToolBarHide = false;
        	// If the URL cannot be parsed, the result stays false, so the toolbar is shown unless
        	// it was disabled.
        	try {
        		UriWrapper uri = new UriWrapper(urlString);
        		navHide = uri.getQueryParameter(NAV_HIDE);
        		if (navHide!=null && navHide.equals("1") ) {
        			isToolBarHide = true;
        		}
        	} catch (Exception e) {
				e.printStackTrace();
			}
        }
		return isToolBarHide;
	}

	/**
	 * The browser button is disabled only when navhide equals "no_browser". Any other value,
	 * including "1" or no value, leaves it enabled.
	 */
	private void configureBrowserButton(String urlString) {
        UriWrapper uri = new UriWrapper(urlString);
        ImageView button_browser = (ImageView) webViewUIView_
                .findViewById(R.id.btn_webview_pop);
        if (button_browser != null) {
            button_browser.setEnabled(
                    !TextUtils.equals(uri.getQueryParameter(NAV_HIDE), NO_BROWSER));
        }
    }
    
    /**
     * A null URL, for example a page with no URL yet, shows no dialog.
     */
    protected void openBrowserAlertDialog(String urlString) {
        if (urlString != null) {
            dialogFragmentHelper_.show(
                    BrowserAlertDialogFragment.newInstance(
                            FragmentFactory.getInstance(), urlString));
        }
    }

    /*
     * javascript インターフェース
     */
    @JavascriptInterface
    public void reloadWebView(String url) {
        // The url argument from the page is not used; the last URL passed to loadWithUrl is
        // reloaded. Bridge calls arrive off the UI thread, so the load is posted through handler_.
        if (loadUrl_ != null) {
            try {
                handler_.post(new Runnable() {
                    @Override
                    public void run(){
                        logger_.log("Received Reload message from JS. url : "+ loadUrl_);
                        loadWithUrl(loadUrl_);
                    }
                });

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Runs every TIME_PERIOD_IN_MSEC while resumed. It corrects the back and forward enabled
     * states when they drift from the actual history and refreshes pageFinished_. It reschedules
     * itself even when the view is gone, and only onPause removes it.
     */
    class ButtonCheckTask implements Runnable {

        @Override
        public void run() {
            if (contentsView_ != null) {
                final Html5WebView webView = contentsView_.getWebView();
                final ImageView backButton = (ImageView) webViewUIView_
                        .findViewById(R.id.btn_webview_back);
                if (backButton != null && backButton.getVisibility() == View.VISIBLE) {
                    boolean canBack = historyController_.canGoBack(webView);
                    // The button is changed only when its state differs from the history, which
                    // avoids needless UI updates on every tick.
                    if (backButton.isEnabled() != canBack) {
                        handler_.post(new Runnable() {
                            @Override
                            public void run() {
                                backButton.setEnabled(historyController_.canGoBack(webView));
                            }
                        });
                    }
                }

                final ImageView nextButton = (ImageView) webViewUIView_
                        .findViewById(R.id.btn_webview_next);
                if (nextButton != null && nextButton.getVisibility() == View.VISIBLE) {
                    if (nextButton.isEnabled() != webView.canGoForward()) {
                        handler_.post(new Runnable() {
                            @Override
                            public void run() {
                                nextButton.setEnabled(webView.canGoForward());
                            }
                        });
                    }
                }
                checkPageProgress(webView);
            }
            handler_.postDelayed(this, TIME_PERIOD_IN_MSEC);
        }

    }

    /**
     * One shared listener for all toolbar buttons; it tells them apart by view id.
     */
    private ButtonClickListener buttonClickListener_ = new ButtonClickListener();
    
    private class ButtonClickListener implements View.OnClickListener {
        
        @Override
        public void onClick(View v) {
            int id = v.getId();
            logger_.log("ButtonClickListener#onClick: button id = " + id);
            
            Html5WebView webView = contentsView_.getWebView();
            // Back goes through the history controller and forward checks canGoForward first.
            // Reload stops any load in progress before starting over.
            if (id == R.id.btn_webview_back) {
                    historyController_.goBack(webView);
            } else if (id == R.id.btn_webview_next) {
                    if (webView.canGoForward()) {
                        webView.goForward();
                    }
            } else if (id == R.id.btn_webview_pop) {
                    openBrowserAlertDialog(webView.getUrl());
            } else if (id == R.id.btn_webview_reload) {
                    webView.stopLoading();
                    webView.reload();
            } else if (id == R.id.btn_webview_close) {
                UQNavigationFragment fragment = getParentNavigationFragment();
                if (fragment != null) {
                	
                	// If the fragment manager has back-stack entries, only a child view is popped.
                	// Otherwise the navigation fragment itself is popped.
                	if(getFragmentManager().getBackStackEntryCount() >= 1) {
                		fragment.popChildFragmentView();
                	} else {
                		fragment.popFragmentView();
                	}
                	
                }
            }
        }
        
    }

    
    /**
     * Receives the WebView's page callbacks and routes each one to the controllers, the toolbar
     * state and webViewClientSignal_.
     */
    protected class WebViewClientEx extends WebViewClient {

        public WebViewClientEx() {
            
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            
            // Returning true means the WebView does not load the URL itself. It stays true unless
            // every handler below declines the URL.
            boolean result = true;
            
            logger_.log("WebViewClientEx#shouldOverrideUrlLoading [url]" + url);
            // Signal listeners decide first. If one returns true, the load is cancelled and no
            // other rule is applied.
            if (webViewClientSignal_.shouldOverrideUrlLoading(
                    WebFragment.this, view, url)) {
                /*
                 * This line provides an opportunity for the client to cancel
                 * the loading of the given URL.
                 */
            } else {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                	String originUrlString = view.getUrl();
                	if (originUrlString!=null) {
                		UriWrapper originUri = new UriWrapper(originUrlString);
                		String target = originUri.getQueryParameter("uqapp_transition");
                		if (TextUtils.equals(target, "1")) {
                			StoryManager.getInstance().openWindow(url);
                			return result;
                		}
                	}
                }
                // Other URLs go to GlobalConfig with the extra schemata. Only if it does not
                // handle them does the default client behaviour decide, and then the WebView loads
                // the URL itself.
                if (!GlobalConfig.shouldOverrideUrlLoading(view, url,
                        extraSchemata_)) {
                    if (!super.shouldOverrideUrlLoading(view, url)) {
                        result = false;
                    }
                }
            }
            
            return result;
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            logger_.log("WebViewClientEx#onPageStarted [url]" + url);
            super.onPageStarted(view, url, favicon);

            localStorageController_.onPageStarted(view, url, favicon);

	        pageFinished_ = false;
	        
            // After onDestroyView has nulled contentsView_, a late page start does not change the
            // toolbar.
            if (url != null && contentsView_ != null) {
				 webToolbarController_.setToolBarHidden(checkHideToolBar(url));
	        }
            
            configureBrowserButton(url);
			configureNavigationTitle(url);
			webToolbarController_.onPageStarted();
            configureProgressBarAndToolbarButtons(true);
            
            webViewClientSignal_.onPageStarted(WebFragment.this, url);
        }
        
        @Override
        public void onPageFinished(WebView view, final String url) {
            logger_.log("WebViewClientEx#onPageFinished [url]" + url);
            super.onPageFinished(view, url);

            localStorageController_.onPageFinished(view, url);
            
            webToolbarController_.onPageFinished();
            configureProgressBarAndToolbarButtons(false);
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {

            logger_.log("WebViewClientEx#onReceivedError [errorCode]" + errorCode + " [description]" + description + " [failingUrl]" + failingUrl);
        	super.onReceivedError(view, errorCode, description, failingUrl);
            
            localStorageController_.onReceivedError(view, errorCode, description, failingUrl);
            
            try {
                String offlinePageUrl = getString(R.string.offline_page_url);
                if (!offlinePageUrl.equals(loadUrl_)) {
                	loadUrl_ = failingUrl;
                    view.loadUrl(offlinePageUrl);
                }
            } catch (Exception e) {
                view.loadData("", "", "");
                e.printStackTrace();
            }
            webToolbarController_.onReceivedError();
            
            configureProgressBarAndToolbarButtons(false);
        }
        
        @Override
        public void onLoadResource(WebView webview, String url) {
        	// Hand YouTube video requests over to the YouTube app
        	if(url.startsWith("http://www.youtube.com/get_video_info")){
	        	UriWrapper uri = new UriWrapper(url);
	        	Intent intent = new Intent(Intent.ACTION_VIEW);
	        	intent.setData(Uri.parse("vnd.youtube:"+uri.getQueryParameter("video_id")));
	        	try {
	        		startActivity(intent);
	        	} catch (ActivityNotFoundException e) {
	        		logger_.log("No activity to handle video: " + e);
	        	}
	        	webview.stopLoading();
	        	super.onLoadResource(webview, url);
	        }
        }
    }
    
    /**
     * Shows HTML5 full-screen video as an overlay on the navigation content in landscape, and
     * restores portrait, the web view and the navigation bar when the video view is hidden.
     */
    protected Html5WebView.Html5WebViewVideoPlayingListener videoPlayingListener = new Html5WebView.Html5WebViewVideoPlayingListener(){
		@Override
		public void showVideoView(View customView) {
			logger_.log("Html5WebViewVideoPlayingListener showVideoView");
			this.setFullScreenMode(true);
            getParentNavigationFragment().getContentView().setOverlayView(customView);
		}
		@Override
		public void hideVideoView(View customView) {
			logger_.log("Html5WebViewVideoPlayingListener hideVideoView");
			this.setFullScreenMode(false);
            getParentNavigationFragment().getContentView().setOverlayView(null);
		}
		
		// The force-not-fullscreen and fullscreen window flags are always toggled together in
		// opposite directions, so one call always leaves exactly one of them set.
		private void setFullScreenMode(boolean enable){
			if(enable){
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				contentsView_.setVisibility(View.GONE);
				getParentNavigationFragment().setNavigationBarHidden(true, true);
			}
			else{
	            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);			
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				contentsView_.setVisibility(View.VISIBLE);
				getParentNavigationFragment().setNavigationBarHidden(false, true);
			}
		}
	};	

}
