/*
 * Exposes the registration screen through URL routing. When loaded, it registers a lookup handler
 * with StoryManager that answers registration URLs with a new fragment, configured with the digit
 * count given to the constructor. Intents and push notifications are not handled by this module.
 */
package com.dorritor.global.modules.user_registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryManager;

public  class UserRegistrationModule implements Module {
	private int numDigits_;
	public static UserRegistrationFormValidator userRegistrationFormValidator;
	
	/**
	 * Whether mystore auto registration is included.
	 */
	@Deprecated
	private boolean mystoreAutoRegistrationIncluded_ = false;

    /**
     * Resource ids kept in static fields; each is 0 until assigned.
     */
    public static class ResourceConfig {
        public static int error_network;
        
        public static int user_registration_man;
        public static int user_registration_woman;
        
        public static int user_registration_fragment;
        
        public static int user_registration_dialog_for_skip;
        public static int user_registration_dialog_for_update;
        public static int user_registration_dialog_for_insert;
        public static int user_registration_dialog_cancel;
        public static int user_registration_dialog_for_insert_and_mystore_auto_registration;
        
        public static int user_registration_title;
        public static int user_registration_title_for_update;
    }
    
    public UserRegistrationModule(int numDigits) {
    	// The digit count is passed to every fragment the lookup handler creates.
    	numDigits_ = numDigits;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }
   
    @Override
	public void onLoadModule(ModuleManager moduleManager) {
    	StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager storyManager, String looseURL, String fullURL) {
                // Only fullURL is checked and looseURL is ignored; empty or non-matching URLs
                // return null.
                if (!TextUtils.isEmpty(fullURL)) {
                    FragmentFactory factory = FragmentFactory.getInstance();
                    if (fullURL.startsWith("uniqloapp://user_registration")) {
                        return UserRegistrationFragment.newInstance(factory, numDigits_);
                    }
                }
                return null;
            }            
        });
	}
    
	@Override
	public boolean onNewIntent(Intent intet) {
		// Returning false leaves the intent unhandled by this module.
		return false;
	}
	
	@Override
	public boolean onPushNotificationReceived(Bundle bundle) {
		// Returning false leaves the notification unhandled by this module.
		return false;
	}
	
	@Deprecated
	public boolean isMystoreAutoRegistrationIncluded() {
		return mystoreAutoRegistrationIncluded_;
	}
	
	@Deprecated
	public void setMystoreAutoRegistrationIncluded(boolean mystoreAutoRegistrationIncluded) {
		mystoreAutoRegistrationIncluded_ = mystoreAutoRegistrationIncluded;
	}
}
