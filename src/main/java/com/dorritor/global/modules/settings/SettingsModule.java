/*
 * A settings module that, when loaded, registers a StoryManager URL handler so settings URLs
 * resolve to a new SettingsFragment. It also holds static hooks the host fills in: the settings
 * layout id and the support button's click listener. Its create, intent and push callbacks do
 * nothing, and both boolean callbacks return false.
 */
package com.dorritor.global.modules.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryManager;

public class SettingsModule implements Module {
    
    public static class ResourceConfig{
        /**
         * Layout resource id read by SettingsFragment.onCustomCreateView; it must be assigned
         * before that fragment is created.
         */
        public static int settings_fragment;
    }
    
    /**
     * Called by SettingsFragment's contact row on each tap; it must be assigned before then.
     */
    public static View.OnClickListener supportButtonClicked;
    

    public static SettingsSwitchButton gpsSwitchButton = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager storyManager, String title, String url) {
                FragmentFactory factory = FragmentFactory.getInstance();
                // This is a prefix match, so any URL starting with this string, including ones
                // with a path or query, gets a new fragment. Any other URL yields null from this
                // handler.
                if (url.startsWith("uniqloapp://settings")) {
                    return SettingsFragment.newInstance(factory);
                }
                return null;
            }
        });
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle data) {
        return false;
    }

}
