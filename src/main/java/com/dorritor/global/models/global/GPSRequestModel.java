package com.dorritor.global.models.global;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertThreeButtonDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.modules.settings.SettingsModule;
import com.dorritor.global.modules.user_registration.UserRegistrationModel;
import com.dorritor.global.story.StoryManager;

/**
 * Handle connection availability of GPS in the scenes listed in {@link RequiredOn}.
 * 
 *
 */
public class GPSRequestModel extends ModelBase {

    /**
     * Forbid GPS use and close the dialog.
     * 
     *
     */
    public class OnClickNoAtOnceListener implements View.OnClickListener {
        /**
         * Leaves the skip-in-resume flag untouched, so the dialog can appear again on the next
         * resume.
         */
        @Override
        public void onClick(View v) {
            UserRegistrationModel m = (UserRegistrationModel)ModelStore.get(ModelKey.USER_REGISTRATION);
            m.forbidGpsUse();
            if (SettingsModule.gpsSwitchButton != null) {
                SettingsModule.gpsSwitchButton.onDisableGpsUse();    
            }
            // Busy must be cleared before dismissing, or no later GPS dialog could be created.
            setBusy(false);
            dialogFragment_.dismiss();
        }
        
    }

    /**
     * Forbid GPS use, skip the dialog in onResume and close the dialog.
     * 
     *
     */
    public class OnClickNoListener implements View.OnClickListener {
        /**
         * Unlike the plain "no" button, this also suppresses the dialog in onResume for the life
         * of this model instance.
         */
        @Override
        public void onClick(View v) {
            UserRegistrationModel m = (UserRegistrationModel)ModelStore.get(ModelKey.USER_REGISTRATION);
            m.forbidGpsUse();
            setDialogSkippedInResume(true);
            if (SettingsModule.gpsSwitchButton != null) {
                SettingsModule.gpsSwitchButton.onDisableGpsUse();    
            }
            setBusy(false);
            dialogFragment_.dismiss();
        }
    }

    /**
     * Allow GPS use if it is enabled on the system, otherwise open the system location settings.
     * 
     *
     */
    public class OnClickOkListener implements View.OnClickListener {

        /**
         * The app-level permission is granted only if the system location service is already on.
         */
        @Override
        public void onClick(View v) {
            UserRegistrationModel m = (UserRegistrationModel)ModelStore.get(ModelKey.USER_REGISTRATION);
            // Reads the system provider state at click time, not when the dialog was built.
            boolean gpsEnabled = isGpsEnabledOnSystem(context_);
            if (gpsEnabled) {
                // Recording "allowed once" stops the STORES scene from asking again.
                setGpsEnabled(true);
                setGpsAllowedOnce(true);
                if (SettingsModule.gpsSwitchButton != null) {
                    SettingsModule.gpsSwitchButton.onEnableGpsUse();    
                }
                m.allowGpsUse();
            }
            else {
                m.forbidGpsUse();
                if (SettingsModule.gpsSwitchButton != null) {
                    SettingsModule.gpsSwitchButton.onDisableGpsUse();    
                }
                transitGpsSettingOnSystem(context_);
            }
            // Always runs, on both branches, so the busy flag never stays set after a click.
            setBusy(false);
            dialogFragment_.dismiss();
        }
        
    }
    
    /**
     * Scene to request GPS
     * 
     *
     */
    public enum RequiredOn {
        START_UP, STORES, SETTINGS 
    }
    
    /**
     * Set by createDialogFragment; the create methods and the OK listener assume it is non-null.
     */
    private Context context_;
    
    private DialogFragment dialogFragment_ = null;
    
    private LocationManager locationManger_;
    
    /**
     * The listeners are inner classes, so each one reads this model's dialog and context at click
     * time.
     */
    private OnClickOkListener clickOkListener_ = new OnClickOkListener();
    private OnClickNoListener clickNoListener_ = new OnClickNoListener();
    private OnClickNoAtOnceListener clickNoAtOnceListener_ = new OnClickNoAtOnceListener();
    
    /**
     * Held only in memory, so it resets when the model is recreated, unlike the flags persisted in
     * preferences.
     */
    private boolean dialogSkippedInResume_ = false;
    
    public GPSRequestModel() {
    }

    /**
     * Create dialog fragment
     * 
     * @param context : context
     * @param on : RequiredOn settings page
     */
    public void createDialogFragment(Context context, RequiredOn on) {
        // Must be stored before a dialog is built, because the builders read strings from this
        // context.
        context_ = context;
        // Every scene currently gets the two-button dialog; the three-button variant is not
        // reached from here.
        switch (on) {
            case START_UP:
                createTwoButtonDialog();
                break;
            case STORES:
                createTwoButtonDialog();
                break;
            case SETTINGS:
                createTwoButtonDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Create two-button dialog 
     */
    public void createTwoButtonDialog() {
        // Mark busy so that only one GPS dialog is shown at a time.
        if (!isBusy()) {
            // Cleared only by one of the button listeners; the dialog is not cancelable, so a
            // button press is the only way out.
            setBusy(true);
            dialogFragment_ = UQAlertDialogFragment.newInstance(FragmentFactory.getInstance(), null, 
                    context_.getString(R.string.gps_required_dialog_message));
            dialogFragment_.setCancelable(false);
            ((UQAlertDialogFragment) dialogFragment_).setPositiveButtonClickListener(
                    context_.getString(R.string.alert_two_button_dialog_button_top), getClickOkListener());
            ((UQAlertDialogFragment) dialogFragment_).setNegativeButtonClickListener(
                    context_.getString(R.string.alert_two_button_dialog_button_bottom), getClickNoAtOnceListener());
            // Stored before the dialog opens, so START_UP will not ask again even if the app stops
            // before a button is pressed.
            setGpsDialogSeen(true);
            StoryManager.getInstance().openDialogFragment(dialogFragment_, null);
        }
    }
    
    /**
     * Create three-button dialog
     */
    public void createThreeButtonDialog() {
        // Mark busy so that only one GPS dialog is shown at a time.
        if (!isBusy()) {
            // Cleared only by one of the button listeners; the dialog is not cancelable, so a
            // button press is the only way out.
            setBusy(true);
            dialogFragment_ = UQAlertThreeButtonDialogFragment.newInstance(FragmentFactory.getInstance(),  
                    context_.getString(R.string.gps_required_dialog_message));
            dialogFragment_.setCancelable(false);
            ((UQAlertThreeButtonDialogFragment) dialogFragment_).setTopButtonClickListener(
                    context_.getString(R.string.alert_three_button_dialog_button_top), getClickOkListener());
            ((UQAlertThreeButtonDialogFragment) dialogFragment_).setMiddleButtonClickListener(
                    context_.getString(R.string.alert_three_button_dialog_button_middle), getClickNoListener());
            ((UQAlertThreeButtonDialogFragment) dialogFragment_).setBottomButtonClickListener(
                    context_.getString(R.string.alert_three_button_dialog_button_bottom), getClickNoAtOnceListener());
            setGpsDialogSeen(true);
            StoryManager.getInstance().openDialogFragment(dialogFragment_, null);
        }        
    }
    
    /**
     * Judge whether connect to GPS service on system
     * 
     * @param context : context
     * @return true when GPS or network location is turned on
     */
    public boolean isGpsEnabledOnSystem(Context context) {
        // True when either the GPS or the network provider is on; both must be off for it to
        // return false.
        locationManger_ = (LocationManager) context.
                getSystemService(Context.LOCATION_SERVICE);
        return locationManger_.isProviderEnabled(LocationManager.GPS_PROVIDER) || 
                locationManger_.isProviderEnabled(LocationManager.NETWORK_PROVIDER); 
    }

    /**
     * Transit GPS setting.
     * 
     * @param context : context
     */
    public void transitGpsSettingOnSystem(Context context) {
        // Opens the system location settings screen; the result is not observed here.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
        context.startActivity(intent);
    }
    
    /**
     * Judge GPS setting in this application
     * 
     * @return true when GPS is turned on in this application
     */
    public boolean isGpsEnabled() {
        UserSettingsModel pref = getManager().getUserPreferences();
        return pref.isGpsEnabled();
    }
    
    /**
     * Set GPS enable state
     * 
     * @param enabled true to turn on GPS service
     */
    public void setGpsEnabled(boolean enabled) {
        UserSettingsModel pref = getManager().getUserPreferences();
        // Each setter commits right away, so the value persists even if the app stops soon after.
        UserSettingsModel.Editor editor = pref.edit();
        pref.setGpsEnabled(enabled, editor);
        editor.commit();
    }
    
    /**
     * Judge a dialog is displayed before
     * 
     * @return true if dialog is already displayed
     */
    public boolean isGpsDialogSeen() {
        UserSettingsModel pref = getManager().getUserPreferences();
        return pref.isGpsDialogSeen();
    }
    
    /**
     * Set true when dialog is displayed
     * 
     * @param state : false to set default
     */
    public void setGpsDialogSeen(boolean state) {
        UserSettingsModel pref = getManager().getUserPreferences();
        UserSettingsModel.Editor editor = pref.edit();
        pref.setGpsDialogSeen(state, editor);
        editor.commit();
    }   
    
    /**
     * Judge whether GPS usage has been allowed once
     * 
     * @return true if application has already allowed GPS usage
     */
    public boolean isGpsAllowedOnce() {
        UserSettingsModel pref = getManager().getUserPreferences();
        return pref.isGpsAllowedOnce();
    }
    
    /**
     * Set whether GPS usage has been allowed once
     * 
     * @param state : false to set default
     */
    public void setGpsAllowedOnce(boolean state) {
        UserSettingsModel pref = getManager().getUserPreferences();
        UserSettingsModel.Editor editor = pref.edit();
        pref.setGpsAllowedOnce(state, editor);
        editor.commit();
    }    
    
    /**
     * Judge whether the GPS dialog is skipped in onResume
     * 
     * @return true if the GPS dialog is skipped in onResume
     */
    public boolean isDialogSkippedInResume() {
        return dialogSkippedInResume_;
    }
    
    /**
     * Set state
     * 
     * @param skip : false to set default
     */
    public void setDialogSkippedInResume(boolean skip) {
        dialogSkippedInResume_ = skip;
    }
    
    /**
     * Judge dialog is required or not on this scene
     * 
     * @param context : context
     * @param on : RequiredOn scene where GPS dialog is required
     * @return true if dialog is required at this scene
     */
    public boolean isGpsDialogRequired(Context context, RequiredOn on) {
        // Unknown scenes and SETTINGS never require the dialog.
        boolean required = false;
        switch (on) {
            case START_UP:
                // START_UP asks only until the dialog has been shown once, whatever the user
                // chose.
                if (!isGpsDialogSeen()) {
                    required = true;
                }
                break;
            case STORES:
                // STORES keeps asking until the user has allowed GPS while it was enabled on the
                // system.
                if (!isGpsAllowedOnce()) {
                    required = true;
                }
                break;
            case SETTINGS:
                required = false;
                break;
            default:
                break;
        }
        return required;
    }

    /**
     * Get clickOkListener_
     * 
     * @return OnClickOkListener
     */
    public OnClickOkListener getClickOkListener() {
        return clickOkListener_;
    }

    /**
     * Set clickOkListener_
     * 
     * @param clickOkListener : OnClickOkListener 
     */
    public void setClickOkListener(OnClickOkListener clickOkListener) {
        this.clickOkListener_ = clickOkListener;
    }

    /**
     * Get clickNoListener_
     * 
     * @return OnClickNoListener
     */
    public OnClickNoListener getClickNoListener() {
        return clickNoListener_;
    }
    
    /**
     * Set clickNoListener_
     * 
     * @param clickNoListener : OnClickNoListener
     */
    public void setClickNoListener(OnClickNoListener clickNoListener) {
        this.clickNoListener_ = clickNoListener;
    }

    /**
     * Get clickNoAtOnceListener_
     * 
     * @return OnClickNoAtOnceListener
     */
    public OnClickNoAtOnceListener getClickNoAtOnceListener() {
        return clickNoAtOnceListener_;
    }
    
    /**
     * Set clickNoAtOnceListener_
     * 
     * @param clickNoAtOnceListener : clickNoAtOnceListener
     */
    public void setClickNoAtOnceListener(OnClickNoAtOnceListener clickNoAtOnceListener) {
        this.clickNoAtOnceListener_ = clickNoAtOnceListener;
    }
}
