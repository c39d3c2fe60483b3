/*
 * Turns the terms-of-service fields of a StartModel result into pop-up state for views. The
 * constructor subscribes to the given StartModel, and each msg_item notification from it runs
 * checkForUpdate. That method compares the server version with the one kept in user preferences.
 * When the server version is newer and comes with a non-empty message, the new version is saved
 * and the message kept. setDisplayPopUp then sends this model's own msg_item notification to its
 * observers.
 */
package com.dorritor.global.models.app_start;

import android.os.Message;
import android.text.TextUtils;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.GPSRequestModel;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;

import java.util.Observable;
import java.util.Observer;

/**
 * Wrapper for a StartModel that processes some of the StartModel data for the
 * views.
 * 
 */
public class AppStartUtilModel extends ModelBase {
    
    private final StartModel startModel_;
    private String  tosPopupMessage_ = "";
    private boolean displayPopUp_;

    public AppStartUtilModel(StartModel startModel) {
        startModel_ = startModel;
        
        // GPS_REQUIRED gets a model only when GlobalConfig requires GPS permission; otherwise
        // nothing is registered under that key.
        if (GlobalConfig.isGpsPermissionRequired()) {
            ModelManager mm = ModelManager.getInstance();
            mm.register(ModelKey.GPS_REQUIRED, new GPSRequestModel());
        }
        
        startModel.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // Assumes each notification from the StartModel carries a Message; what values
                // other than msg_item are ignored.
                Message msg = (Message)data;
                if(msg.what == R.id.msg_item) {
                    checkForUpdate();
                }
            }
        });
    }
    
    private void checkForUpdate() {
        if (!TextUtils.isEmpty(startModel_.getResult().getTermsOfServiceVersion())) {
            /*
             * If no terms of service version is stored locally, store the
             * server's version. If the server's version is newer than the
             * stored one and a pop-up message exists, store the new version
             * and show the pop-up.
             */
            float tosVersion;
            try {
                tosVersion = Float.parseFloat(startModel_.getResult().getTermsOfServiceVersion());
            } catch (Exception e) {
                return;
            }
            String version = getTermsOfServiceVersion();
            // On first run the server version is saved without a pop-up. For example, "3" is
            // stored as "3.0" because it goes back through String.valueOf of the parsed float.
            if (version == null) {
                setTermsOfServiceVersion(String.valueOf(tosVersion));
            } else {
                float currentTosVersion = Float.parseFloat(version);
                // Example: stored "2.0" and server "2.1" give 2.1 > 2.0, which raises a pop-up if
                // a message exists; an equal or older server version does nothing.
                if (tosVersion > currentTosVersion) {
                    String tosMessage = startModel_.getResult().getTermsOfServicePopupMsg();
                    // Without a message the newer version is not saved, so later checks still
                    // compare against the old one.
                    if (tosMessage != null && tosMessage.length() > 0) {
                        setTermsOfServiceVersion(String.valueOf(tosVersion));
                        setTosPopupMessage(tosMessage);
                        setDisplayPopUp(true);
                    }
                }
            }
        }
    }

    private String getTermsOfServiceVersion() {
        UserSettingsModel m = getManager().getUserPreferences();
        return m.getTermsOfServiceVersion();
    }

    private void setTermsOfServiceVersion(String tosVersion) {
        UserSettingsModel pref = getManager().getUserPreferences();
        UserSettingsModel.Editor editor = pref.edit();
        pref.setTermsOfServiceVersion(tosVersion, editor);
        editor.commit();
    }
    
    /**
     * @return the message to show in the terms of service pop-up
     */
    public String getTosPopupMessage() {
        return tosPopupMessage_;
    }
    
    public void setTosPopupMessage(String tosPopupMessage) {
        this.tosPopupMessage_ = tosPopupMessage;
    }

    public boolean isDisplayPopUp() {
        return displayPopUp_;
    }

    public void setDisplayPopUp(boolean displayPopUp) {
        this.displayPopUp_ = displayPopUp;
        setChanged();
        // setChanged must come before notifyObservers, or java.util.Observable sends nothing.
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }
    
    public void clearDisplayPopUp() {
        // Resets the flag only; no observers are notified.
        displayPopUp_ = false;
    }
}
