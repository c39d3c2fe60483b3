/*
 * Hosts a TV consent flow inside a bottom-sheet dialog. onCreate prepares the SDK, shared
 * singletons and theme, then places either a banner or a preference-centre screen in the
 * tv_main_lyt container through the child fragment manager. Child screens get this fragment as
 * their keyHandler, and TvKeyListener's branch 0 calls handleClose on it. The currentScreen field
 * is the state that handleButtonAction and handleClose share: button actions set it before opening
 * a vendor list, and handleClose maps it to a close event and to the screen it returns to.
 */
package app.consent.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Event.b_2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.Helper.h;
import com.dorritor.ja.catalogue.R;

import java.util.HashMap;

import tasks.BackgroundEventRunnable;
import tvdata.ActivityHolder;
import tvdata.OTThemeConfigProvider;
import tvdata.TvConfigStore;
import tvdata.TvDataHolder;
import tvdata.TvThemeConfigHolder;

public class TvMainFragment extends BottomSheetDialogFragment {

    /*
     * integer flag for tv mode
     * 0 = banner as home screen
     * otherwise = pc as home screen
     */
    public int tvMode;

    /*
     * constant displaying default state
     * reference to current state
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Values written in this class: 0 for the banner, 1 for the preference centre, 3 for a vendor
     * list opened by action 15, 5 by action 17, and 4 for the Google vendor list from action 18.
     * handleClose also tests 6.
     */
    public int currentScreen = DEFAULT_STATE;

    /**
     * Captured in onCreate and used by onCreateView for the theme check; stays null when onCreate
     * runs without an activity.
     */
    public FragmentActivity activity;
    /**
     * Created in onCreate only while still null, so an instance assigned before onCreate is kept
     * and handed to child screens.
     */
    public OTPublishersHeadlessSDK sdk;
    public OTConfiguration otConfig;
    /**
     * Passed to h.r with each event and handed to the vendor-list and preference-centre screens as
     * their eventListener.
     */
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventSource;

    public h uiHelper;

    //banner fragment object
    public BannerFragment bannerFragment;

    //bottom sheet dialog object
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public FrameLayout bottomSheetLayout;
    /**
     * Read by onConfigurationChanged; when it is null there, a dialog is built locally for that
     * call and is not stored here.
     */
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The superclass builds the dialog; only a show listener is added, constructed with this
        // fragment and 0.
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }

    public final void showVendorList(HashMap selectedFilters, boolean filterApplied, boolean showGoogleVendors) {
        // Sends b_2(12) before building the screen. The new TvVendorListFragment shares this
        // fragment's SDK, configuration and eventSource. activeTab starts at iab and switches to
        // google only when showGoogleVendors is true. selectedFilters is passed through as given,
        // and actions 15, 17 and 18 all pass null.
        h.r(new b_2(12), this.eventSource);
        com.lansano.otpublishers.headless.Internal.Event.a_2 listener = this.eventSource;
        OTPublishersHeadlessSDK otPublishersHeadlessSDK = this.sdk;
        OTConfiguration oTConfiguration = this.otConfig;
        TvVendorListFragment tvVendorListFragment = new TvVendorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST");
        tvVendorListFragment.setArguments(bundle);
        tvVendorListFragment.eventListener = listener;
        tvVendorListFragment.keyHandler = this;
        tvVendorListFragment.sdk = otPublishersHeadlessSDK;
        tvVendorListFragment.vendorUtils = otPublishersHeadlessSDK.getOtVendorUtils();
        tvVendorListFragment.filterApplied = filterApplied;
        tvVendorListFragment.selectedFilters = selectedFilters;
        tvVendorListFragment.activeTab = "iab";
        tvVendorListFragment.otConfiguration = oTConfiguration;
        if (showGoogleVendors) {
            tvVendorListFragment.activeTab = "google";
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever sits in tv_main_lyt and pushes an OT_VENDOR_LIST entry, so the
        // popBackStack in handleClose brings back the screen that was shown before.
        transaction.replace(R.id.tv_main_lyt, tvVendorListFragment, null);
        transaction.addToBackStack("OT_VENDOR_LIST");
        transaction.commit();
    }

    public final void sendEventInBackground(final int eventType, final String eventName) {
        // The event type and name go to a BackgroundEventRunnable, built with this fragment and 6,
        // on a new thread; dismiss() follows at once and does not wait for that thread.
        BackgroundEventRunnable task = new BackgroundEventRunnable(this, eventName, eventType, 6);
        new Thread(task).start();
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //TV: Initialize fragment attached Context
        activity = getActivity();

        //TV: Initialize SDK object
        if (null != activity && null == sdk) {
            // An sdk that was already assigned is kept.
            sdk = new OTPublishersHeadlessSDK(activity);
        }
        // Any exception in the setup below is logged and swallowed, so the landing screen is still
        // created even if uiHelper or the theme holders were left unset.
        try {
            if (null != activity) {
                ActivityHolder.getInstance().attach(activity);

                TvConfigStore configStore = TvConfigStore.getInstance();
                configStore.init(activity);

                TvDataHolder dataHolder;
                // Lazily creates the TvDataHolder singleton under the class lock, so two callers
                // starting together share one instance.
                synchronized (TvDataHolder.class) {
                    if (TvDataHolder.instance == null) {
                        TvDataHolder.instance = new TvDataHolder();
                    }
                    dataHolder = TvDataHolder.instance;
                }
                dataHolder.init(activity);

                //TV: Initialize UI Helper on TV, and utilities.
                this.uiHelper = new h();

                // The theme config is fetched twice: once for OTThemeConfigProvider, set before
                // its init runs, and once for TvThemeConfigHolder.
                OTThemeConfigProvider.getInstance().themeConfig = configStore.getThemeConfig(activity);
                OTThemeConfigProvider.getInstance().init(activity);
                TvThemeConfigHolder.getInstance().themeConfig = configStore.getThemeConfig(activity);
            }
        } catch (Exception err) {
            OTLogger.b(Log.ERROR, "OneTrust", "error while initializing data on TV, err = " + err.getMessage());
        }
        //apply the OT theme when the TV container flag is set
        Context context = getActivity();
        // The stored OT_UX_SDK_THEME preference is consulted only when the OT_TV_CONTAINER check
        // passes. Both OT_SDK_UI_THEME and the landscape full-screen value select
        // R.style.OTSDKTheme; any other value leaves the default style.
        if (com.lansano.otpublishers.headless.UI.mobiledatautils.a_2.i(context, "OT_TV_CONTAINER")) {
            String string = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            // A value that a_2.k flags is replaced by NO_SDK_THEME_OVERRIDE, which matches neither
            // theme name.
            if (com.lansano.otpublishers.headless.Internal.a_2.k(string)) {
                string = "NO_SDK_THEME_OVERRIDE";
            }
            if (string.equals("OT_SDK_UI_THEME")) {
                com.lansano.otpublishers.headless.Internal.Log.OTLogger.b(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");
                int themeId = R.style.OTSDKTheme;
                // setStyle runs in onCreate, before onCreateDialog builds the dialog, which is the
                // point where a DialogFragment applies its style.
                setStyle(0, themeId);
            } else {
                String string2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                if (com.lansano.otpublishers.headless.Internal.a_2.k(string2)) {
                    string2 = "NO_SDK_THEME_OVERRIDE";
                }
                if (string2.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    com.lansano.otpublishers.headless.Internal.Log.OTLogger.b(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");
                    setStyle(0, R.style.OTSDKTheme);
                }
            }
        }

        //TV: Based on Tv Mode, display the home fragments.
        if (tvMode == 0) {
            //banner - as landing screen.
            currentScreen = 0;
            // Example: tvMode 0 gives currentScreen 0 and an OT_BANNER back-stack entry, while any
            // other value, say 2, gives currentScreen 1 and an OT_PC entry. Either way the child
            // back stack starts with one entry.
            OTConfiguration oTConfiguration = this.otConfig;
            BannerFragment bannerFragment2 = new BannerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FRAGMENT_TAG", "OT_BANNER");
            bannerFragment2.setArguments(bundle);
            bannerFragment2.keyHandler = this;
            bannerFragment2.otConfiguration = oTConfiguration;
            bannerFragment = bannerFragment2;
            FragmentManager bannerFragmentManager = this.getChildFragmentManager();
            FragmentTransaction bannerTransaction = bannerFragmentManager.beginTransaction();
            if (bannerFragment != null && bannerFragment.getArguments() != null) {
                // Focus index 0 is stored for the banner's first showing; action 15 later
                // overwrites it with 2.
                bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", 0);
            }
            bannerTransaction.replace(R.id.tv_main_lyt, this.bannerFragment, null);
            bannerTransaction.addToBackStack("OT_BANNER");
            bannerTransaction.commit();
        } else {
            //PC - as landing screen.
            currentScreen = 1;
            com.lansano.otpublishers.headless.Internal.Event.a_2 listener = this.eventSource;
            OTPublishersHeadlessSDK otPublishersHeadlessSDK = this.sdk;
            OTConfiguration oTConfiguration = this.otConfig;
            // The preference-centre screen gets the same SDK, configuration and eventSource as the
            // vendor list, and this fragment as keyHandler.
            ConsentParentFragment consentParentFragment = new ConsentParentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TV_PC_CONTENT", "OT_PC");
            consentParentFragment.setArguments(bundle);
            consentParentFragment.eventListener = listener;
            consentParentFragment.keyHandler = this;
            consentParentFragment.sdk = otPublishersHeadlessSDK;
            consentParentFragment.otConfiguration = oTConfiguration;
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction pcTransaction = fragmentManager.beginTransaction();
            pcTransaction.replace(R.id.tv_main_lyt, consentParentFragment, null);
            pcTransaction.addToBackStack("OT_PC");
            pcTransaction.commit();
        }
    }

    //setup main fragment root view --
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        LayoutInflater inflaterCopy = layoutInflater;
        // When a_2.r accepts the activity, the layout is inflated through a Light NoActionBar
        // AppCompat theme wrapper; otherwise the incoming inflater is used as is.
        if (com.lansano.otpublishers.headless.Internal.a_2.r(activity)) {
            inflaterCopy = layoutInflater.cloneInContext(new ContextThemeWrapper(activity, com.dorritor.ja.catalogue.R.style.Theme_AppCompat_Light_NoActionBar));
        }
        return inflaterCopy.inflate(R.layout.ot_pc_main_tvfragment, viewGroup, false);
    }

    //close current and displays home screen

    public final void handleClose() {
        // str starts as the preference-centre label and becomes Banner - Close only for screen 0,
        // which is the one case that neither pops nor dismisses.
        String str = "Preference Center - Close";
        // The checks run in sequence and some rewrite currentScreen, so their order matters.
        // Screen 0 is tested first because screens 1 and 3 are set to 0 further down and would
        // otherwise be treated as the banner.
        if (currentScreen == DEFAULT_STATE) {
            h.r(new b_2(2), this.eventSource);
            str = "Banner - Close";
        }
        if (currentScreen == 1) {
            h.r(new b_2(6), this.eventSource);
            str = "Preference Center - Close";
            currentScreen = DEFAULT_STATE;
        }
        if (currentScreen == 3) {
            h.r(new b_2(13), this.eventSource);
            str = "Preference Center - Close";
            currentScreen = DEFAULT_STATE;
        }
        // Screens 4 and 5 fall back to 1. Trace for 5: b_2(13) is sent, the label is Preference
        // Center - Close, currentScreen becomes 1, the later test for 6 fails, and one entry is
        // popped.
        int screen = currentScreen;
        if (4 == screen || 5 == screen) {
            h.r(new b_2(13), this.eventSource);
            str = "Preference Center - Close";
            currentScreen = 1;
        }
        if (currentScreen == 6) {
            h.r(new b_2(26), this.eventSource);
            str = "Preference Center - Close";
            currentScreen = 1;
        }
        // The banner is never popped.
        if (!str.equals("Banner - Close")) {
            getChildFragmentManager().popBackStack();
        }
        // Closes the whole dialog once the child back stack reports at most one entry. For
        // example, from screen 1 with one entry, a b_2(17) labelled Preference Center - Close is
        // sent and dismiss() follows.
        if (getChildFragmentManager().getBackStackEntryCount() <= 1 && !str.equals("Banner - Close")) {
            b_2 closeEvent = new b_2(17);
            closeEvent.d = str;
            h.r(closeEvent, this.eventSource);
            dismiss();
        }
    }

    /**
     * Maps an action code to a consent event or a navigation step. Each code is tested by its own
     * if, and since the codes differ at most one matches; unknown codes do nothing. Consent codes
     * call sendEventInBackground, which also dismisses the dialog. Codes 15, 17 and 18 open a
     * vendor list, and 23 runs handleClose.
     */
    public final void handleButtonAction(int action) {
        if (action == 14) {
            sendEventInBackground(10, "Preference Center - Confirm");
        }
        if (action == 11) {
            sendEventInBackground(3, "Banner - Allow All");
        }
        if (action == 12) {
            sendEventInBackground(4, "Banner - Reject All");
        }
        if (action == 21) {
            sendEventInBackground(8, "Preference Center - Allow All");
        }
        if (action == 22) {
            sendEventInBackground(9, "Preference Center - Reject All");
        }
        // Codes 13 and 16 share event type 2 but send different labels.
        if (action == 13) {
            sendEventInBackground(2, "Banner - Close");
        }
        if (action == 16) {
            sendEventInBackground(2, "Banner - Continue Without Accepting");
        }
        if (action == 15) {
            // currentScreen is set before showVendorList so that handleClose later knows where to
            // return: 3 goes back to 0, while 5 and 4, from codes 17 and 18, go back to 1.
            currentScreen = 3;
            Fragment fragment = bannerFragment;
            // Stores focus index 2 on the banner, replacing the 0 written in onCreate; skipped
            // when no banner exists, as in preference-centre mode.
            if (fragment != null && fragment.getArguments() != null) {
                bannerFragment.getArguments().putInt("OT_TV_FOCUSED_BTN", 2);
            }
            showVendorList(null, false, false);
        }
        if (action == 17) {
            currentScreen = 5;
            showVendorList(null, false, false);
        }
        if (action == 18) {
            currentScreen = 4;
            showVendorList(null, false, true);
        }
        if (action == 32) {
            sendEventInBackground(20, "VendorList - Reject All");
        }
        if (action == 31) {
            sendEventInBackground(19, "VendorList - Allow All");
        }
        if (action == 33) {
            sendEventInBackground(14, "VendorList - Confirm");
        }
        if (action == 23) {
            handleClose();
        }
        if (action == 42) {
            sendEventInBackground(22, "SDKList - Reject All");
        }
        if (action == 41) {
            sendEventInBackground(21, "SDKList - Allow All");
        }
        if (action == 43) {
            sendEventInBackground(23, "SDKList - Confirm");
        }
    }

    /**
     * Adjusts bottom sheet dialog to full screen height
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Uses the stored dialog if set; otherwise builds a fresh BottomSheetDialog for this
        // lookup only.
        BottomSheetDialog bottomSheetDialogLocal = this.bottomSheetDialog;
        if (getActivity() != null && bottomSheetDialogLocal == null) {
            OTLogger.b(Log.DEBUG, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog");
            bottomSheetDialogLocal = new BottomSheetDialog(getActivity());
        }
        // Looks up the sheet container inside the dialog by design_bottom_sheet; when it is not
        // found, nothing is resized.
        bottomSheetLayout = (FrameLayout) bottomSheetDialogLocal.findViewById(com.dorritor.ja.catalogue.R.id.design_bottom_sheet);
        if (this.bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
            // When getActivity() is null the metrics stay at their defaults, so heightPixels is 0.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            } else {
                OTLogger.b(Log.ERROR, "OneTrust", "TV: getActivity() returned null");
            }
            int windowHeight = displayMetrics.heightPixels;
            if (layoutParams != null) {
                // The sheet height becomes the full display height in pixels, for example 1080 on
                // a 1920 by 1080 landscape display.
                layoutParams.height = windowHeight;
            }
            bottomSheetLayout.setLayoutParams(layoutParams);
            // Expanding the sheet fully makes it fill the window height after a rotation,
            // instead of resting at peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }
}
