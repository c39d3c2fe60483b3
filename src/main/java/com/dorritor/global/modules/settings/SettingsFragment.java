/*
 * Builds the settings screen and keeps it in step with push and popup preferences.
 * onCustomCreateView inflates the layout and wires the rows. Navigation rows share one listener
 * that turns a tap into a URL, resolves it to a fragment through StoryManager and pushes it onto
 * the parent navigation fragment. The two switches write their new state to PushManager and the
 * my-store model. onResume re-reads those sources each time the screen returns, and onDestroyView
 * detaches every listener again. onResume depends on userIdView_ having been set by
 * onCustomCreateView.
 */
package com.dorritor.global.modules.settings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.my_store.MyStoreModel;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.UQScrollView;
import com.galnotra.ja.push.PushManager;

import java.net.URI;

public class SettingsFragment extends UQFragment {
    /**
     * Argument key for writeActionLog: when the fragment's arguments hold true under this key, the
     * "/settings/" page log is skipped.
     */
    public static final String BUNDLE_KEY_TRANSITION_USER_REGISTRATION_UPDATE = "transition_user_ragistration_update";

    private SettingsButton userIdView_;
    private SettingsSwitchButton pushSettingsSwitchButton_;
    private SettingsSwitchButton mystoreNewsPopupSettingsSwitchButton_;
    private String appVersion_;
    /**
     * Holds no state, so one static instance serves every fragment instance; it forwards to
     * SettingsModule.supportButtonClicked.
     */
    private static final View.OnClickListener supportButtonOnClickListener_ = new SupportButtonOnClickListener();
    /**
     * Bound to the main looper of the activity the fragment attaches to; onAttach creates it.
     */
    private Handler handler_;

    public static SettingsFragment newInstance(FragmentFactory fragmentFactory) {
        // Hands the factory a fresh, empty Bundle.
        SettingsFragment fragment = fragmentFactory.createFragment(SettingsFragment.class, new Bundle());
        return fragment;
    }

    @Override
    protected void writeActionLog() {
        super.writeActionLog();
        Bundle arg = getArguments();
        // getBoolean returns false for a missing key, so the view is logged unless the flag was
        // explicitly set to true; a null arguments bundle also skips logging.
        if(arg != null && !arg.getBoolean(SettingsFragment.BUNDLE_KEY_TRANSITION_USER_REGISTRATION_UPDATE)){
            AnalyticsManager.ALOG("/settings/", null, getTransitionContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        handler_ = new Handler(activity.getMainLooper());
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource id is read from the static SettingsModule.ResourceConfig, which must
        // be assigned before this runs; the root view's tag carries the navigation title.
        View layout = inflater.inflate(SettingsModule.ResourceConfig.settings_fragment, null);
        setNavigationTitle((String) layout.getTag());
        // One listener serves the six navigation rows and keeps the parent navigation fragment
        // captured at this point.
        SettingsOnClickListener listener = new SettingsOnClickListener(getParentNavigationFragment());
        layout.findViewById(R.id.settings_user_registration).setOnClickListener(listener);
        layout.findViewById(R.id.settings_app_usage).setOnClickListener(listener);
        // The contact row uses the shared static support listener rather than the navigation
        // listener.
        layout.findViewById(R.id.settings_contact_us).setOnClickListener(supportButtonOnClickListener_);
        layout.findViewById(R.id.settings_qa).setOnClickListener(listener);
        layout.findViewById(R.id.settings_privacy_policy).setOnClickListener(listener);
        layout.findViewById(R.id.settings_ar_license).setOnClickListener(listener);
        layout.findViewById(R.id.settings_eula).setOnClickListener(listener);
        pushSettingsSwitchButton_ = (SettingsSwitchButton) layout.findViewById(R.id.settings_update_push_setting_button);
        pushSettingsSwitchButton_.setOnSwitchChangedListener (new SettingsSwitchButton.OnSwitchChangedListener() {
            @Override
            public void onChanged(SettingsSwitchButton v, SettingsSwitchButton.State state) {
                // The switch passes its target state before its own animation starts, so ON here
                // means the user just turned push on.
                PushManager.getInstance().updatePushSetting(state == SettingsSwitchButton.State.ON);
                AnalyticsManager.ALOG("/settings/push/", null);
            }
        });
        // This switch is optional in the layout, so every use of it here, in onDestroyView and in
        // onResume is null-checked.
        mystoreNewsPopupSettingsSwitchButton_ = (SettingsSwitchButton) layout.findViewById(R.id.settings_mystore_news_popup_setting_button);
        if (mystoreNewsPopupSettingsSwitchButton_ != null) {
            mystoreNewsPopupSettingsSwitchButton_.setOnSwitchChangedListener (new SettingsSwitchButton.OnSwitchChangedListener() {
                @Override
                public void onChanged(SettingsSwitchButton v, SettingsSwitchButton.State state) {
                    // The model is looked up again on every change instead of being kept in a
                    // field.
                    MyStoreModel m = (MyStoreModel) ModelManager.getInstance().get(ModelKey.MY_STORE_POP_UP);
                    m.setPopupSettings(state == SettingsSwitchButton.State.ON);
                }
            });
        }
        userIdView_ = (SettingsButton) layout.findViewById(R.id.settings_user_id);
        try {
            // If the package lookup throws, the stack trace is printed, appVersion_ stays null and
            // the version row keeps its layout text.
            appVersion_ = GlobalConfig.getAppliVersionForUser(inflater.getContext());
            SettingsButton appVersionView = (SettingsButton) layout.findViewById(R.id.settings_app_version);
            // The row's tag is a format pattern; the version string replaces its placeholder.
            appVersionView.setText(String.format((String) appVersionView.getTag(), appVersion_));
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Detaching here drops the views' references to the listener objects, which hold the
        // navigation fragment.
        getView().findViewById(R.id.settings_user_registration).setOnClickListener(null);
        getView().findViewById(R.id.settings_app_usage).setOnClickListener(null);
        getView().findViewById(R.id.settings_contact_us).setOnClickListener(null);
        getView().findViewById(R.id.settings_qa).setOnClickListener(null);
        getView().findViewById(R.id.settings_privacy_policy).setOnClickListener(null);
        getView().findViewById(R.id.settings_ar_license).setOnClickListener(null);
        getView().findViewById(R.id.settings_eula).setOnClickListener(null);
        userIdView_ = null;
        // Unlike the popup switch, the push switch is dereferenced without a check, so the layout
        // must contain it.
        pushSettingsSwitchButton_.setOnSwitchChangedListener(null);
        pushSettingsSwitchButton_ = null;
        if (mystoreNewsPopupSettingsSwitchButton_ != null) {
            mystoreNewsPopupSettingsSwitchButton_.setOnSwitchChangedListener(null);
            mystoreNewsPopupSettingsSwitchButton_ = null;
        }
        ((UQScrollView) getView().findViewById(R.id.settings_uq_scrollview)).setScrollContainer(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSettingsModel m = ModelManager.getInstance().getUserPreferences();
        // The user id row's tag is also a format pattern, filled with the current display user id
        // each time the screen resumes.
        userIdView_.setText(String.format((String) userIdView_.getTag(), m.getDisplayUserId()));
        //push
        String deviceToken = PushManager.getInstance().getDeviceToken();
        boolean onOrOff = PushManager.getInstance().getPushSetting();
        if (pushSettingsSwitchButton_ != null) {
            // With no device token, the switch is forced off and disabled, and onTouchEvent then
            // ignores taps on it. setSwitchOnOrOff animates to off rather than jumping.
            if (TextUtils.isEmpty(deviceToken)) {
                pushSettingsSwitchButton_.setSwitchOnOrOff(false);
                pushSettingsSwitchButton_.setEnabled(false);
            } else {
                // setSwitchOnOrOff does not call the change listener, so refreshing the switch
                // here does not write the value back to PushManager.
                pushSettingsSwitchButton_.setSwitchOnOrOff(onOrOff);
            }
        }
        //popup
        if (mystoreNewsPopupSettingsSwitchButton_ != null) {
            // The popup switch is refreshed the same way from the model's stored setting, again
            // without calling its listener.
            MyStoreModel model = (MyStoreModel) ModelManager.getInstance().get(ModelKey.MY_STORE_POP_UP);
            boolean popUpOnOrOff = model.getPopupSettings();
            mystoreNewsPopupSettingsSwitchButton_.setSwitchOnOrOff(popUpOnOrOff);
        }
    }
    /**
     * Maps a tapped row's view id to a fragment: it builds a URL for that row, lets
     * StoryManager.queryUrl resolve it, and pushes the result with 2 as the second argument.
     */
    private static class SettingsOnClickListener implements View.OnClickListener {
        private UQNavigationFragment navigationFragment_;

        private SettingsOnClickListener(UQNavigationFragment navigationFragment) {
            navigationFragment_ = navigationFragment;
        }

        @Override
        public void onClick(View v) {
            try {
                // The StartModel result supplies the data that the GlobalConfig URL builders need.
                StartModel m = (StartModel) ModelManager.getInstance().get(ModelKey.START);
                // The registration branch never changes url, so it stays empty and that tap is not
                // sent to ALOGS.
                String url = "";
                UQFragment f;
                if (v.getId() == R.id.settings_user_registration) {
                    f = StoryManager.getInstance().queryUrl("uniqloapp://user_registration");
                    // Puts transition_type 1 into the resolved fragment's arguments; this assumes
                    // the fragment has an arguments bundle.
                    f.getArguments().putInt("transition_type",1);
                    navigationFragment_.pushFragmentView(f, 2);
                } else if (v.getId() == R.id.settings_qa) {
                    url = GlobalConfig.APP_SCHEMA_QA(m.getResult());
                    f = StoryManager.getInstance().queryUrl(url);
                    navigationFragment_.pushFragmentView(f, 2);
                } else if (v.getId() == R.id.settings_app_usage) {
                    url = GlobalConfig.APP_SCHEMA_APP_USE(m.getResult());
                    f = StoryManager.getInstance().queryUrl(url);
                    navigationFragment_.pushFragmentView(f, 2);
                } else if (v.getId() == R.id.settings_eula) {
                    url = GlobalConfig.APP_SCHEMA_CONDITIONS(m.getResult());
                    f = StoryManager.getInstance().queryUrl(url);
                    navigationFragment_.pushFragmentView(f, 2);
                } else if (v.getId() == R.id.settings_privacy_policy) {
                    url = GlobalConfig.APP_SCHEMA_PRIVACY_POLICY(m.getResult());
                    f = StoryManager.getInstance().queryUrl(url);
                    navigationFragment_.pushFragmentView(f, 2);
                } else if (v.getId() == R.id.settings_ar_license) {
                	// Built from the row's tag and the package license URL. URI.create throws
                	// IllegalArgumentException on a malformed string, and the catch below absorbs
                	// it.
                	url = GlobalConfig.APP_SCHEMA_WebSchema((String) v.getTag(), URI.create(m.getResult().getPackagePlayLisenceUrl()));
                    f = StoryManager.getInstance().queryUrl(url);
                    navigationFragment_.pushFragmentView(f, 2);
                }
                // Only rows that produced a URL are logged, with that URL attached.
                if(url != null && url.length() > 0){
                    AnalyticsManager.ALOGS("/settings/", null, url);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private static class SupportButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // supportButtonClicked must be assigned before the first tap; the analytics event is
            // sent after the delegate returns.
            SettingsModule.supportButtonClicked.onClick(v);
            AnalyticsManager.ALOG("/settings/info/", null);
        }
    }




}
