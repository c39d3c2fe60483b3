/*
 * Registers an InsertTestDeviceModel under TEST_MODE and adds a StoryManager URL lookup handler.
 * For URLs that begin with the test-mode prefix, the handler passes the token query parameter to
 * that model's startRequest, then closes any open modal. The handler returns null for every URL,
 * so it never supplies a fragment. The other callbacks do nothing and return false.
 */
package com.dorritor.global.modules.test_mode;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.InsertTestDeviceModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryManager;

public class TestModeModule implements Module {
    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        // register model
        ModelManager mm = ModelManager.getInstance();
        // The handler below fetches this instance by the same key and casts it, so registration
        // must happen before any matching URL is looked up.
        mm.register(ModelKey.TEST_MODE, new InsertTestDeviceModel());

        // add url lookup
        StoryManager.getInstance().getUrlLookupHandlers().add(
                new StoryManager.UrlLookupHandler() {
                    @Override
                    public UQFragment queryUrl(StoryManager sm, String title,
                            String url) {
                        // This is a plain prefix test, so any path or query after the prefix still
                        // matches; null or empty URLs go straight to the null return.
                        if (!TextUtils.isEmpty(url) && url.startsWith(
                                "uniqloapp://test_mode")) {

                            // get params
                            String token = Uri.parse(url).getQueryParameter("token");
                            if (!TextUtils.isEmpty(token)) {

                                // Before Jelly Bean, getQueryParameter left '+' undecoded, so a
                                // token sent as a+b arrived as "a+b" rather than "a b"; the
                                // replace makes older versions give the same token.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) { // 4.1よりも前か？
                                    token = token.replace("+", " ");
                                }

                                // request
                                ModelManager mm = ModelManager.getInstance();
                                InsertTestDeviceModel model = (InsertTestDeviceModel) mm.get(ModelKey.TEST_MODE);
                                model.startRequest(token);
                            }

                            // close modal window if modal exists
                            sm.closeModalWindowIfExists();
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
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onPushNotificationReceived(Bundle bundle) {
        return false;
    }


}
