/*
 * Lets the story system open app-scheme links by turning them into web URLs. When loaded, it adds
 * a lookup handler to StoryManager. The handler passes a URL to getWebSchemeFromScheme and, if
 * that yields a URL, asks StoryManager to look the result up again; otherwise it returns null. The
 * mapping compares the part before the first '?' against a fixed set of scheme addresses and
 * builds the target from GlobalConfig and the result held in the START model. The create,
 * new-intent and push callbacks do no work.
 */
package com.dorritor.global.modules.schema;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryManager;

import java.io.UnsupportedEncodingException;

public class SchemaModule implements Module {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager sm, String title, String url) {
                try {
                    String urlSchema = getWebSchemeFromScheme(url);
                    if(urlSchema==null) return null;
                    // The mapped URL is resolved by a second StoryManager lookup rather than here.
                    return StoryManager.getInstance().queryUrl(urlSchema);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is printed and treated as no match.
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        // Neither intents nor push extras are consumed here; both callbacks return false.
        return false;
    }

    @Override
    public boolean onPushNotificationReceived(Bundle extras) {
        return false;
    }

    private String getWebSchemeFromScheme(String url) throws UnsupportedEncodingException {
        // Everything after the first '?' is dropped, so query parameters do not affect the match.
        // split also drops trailing empty strings, so an input made only of '?' characters gives
        // an empty array, which the length check turns into null.
        String[] params = url.split("\\?");

        if(params.length > 0) {

            String domain = params[0];

            // Fetched before the comparisons, so it is read even when the address matches none of
            // them.
            StartModel startModel = (StartModel) ModelManager.getInstance().get(ModelKey.START);

            // Matching is exact and case-sensitive; a trailing slash or a different case falls
            // through to null.
            if (domain.equals("uniqloapp://onlinestore")) {

                return GlobalConfig.APP_SCHEMA_UQLinkOnlineStore(startModel.getResult());

            } else if (domain.equals("uniqloapp://onlinestore_men")) {

                return GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreMen(startModel.getResult());

            } else if (domain.equals("uniqloapp://onlinestore_women")) {

                return GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreWomen(startModel.getResult());

            } else if (domain.equals("uniqloapp://onlinestore_kids")) {

                return GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreKids(startModel.getResult());

            } else if (domain.equals("uniqloapp://onlinestore_baby")) {

                return GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreBaby(startModel.getResult());

            } else if (domain.equals("uniqloapp://style_dictionary")) {

                return GlobalConfig.APP_SCHEMA_UQLinkStyleDictionary(startModel.getResult());

            } else if (domain.equals("uniqloapp://app_series")) {

                return GlobalConfig.APP_SCHEMA_UQLinkLifeTools(startModel.getResult());

            } else if (domain.equals("uniqloapp://community")) {

                return GlobalConfig.APP_SCHEMA_UQLinkCommunity(startModel.getResult());
            }
        }

        return null;
    }
}
