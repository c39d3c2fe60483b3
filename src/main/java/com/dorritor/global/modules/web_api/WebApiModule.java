/*
 * Wires the web API feature together on module load. It builds one WebApiController over the
 * StartModel and a shared handler factory, and attaches a plugin to each WebFragment as it
 * attaches. It also registers a WebTokenModel with ModelManager and registers a creator for each
 * of six API names. All WebFragments share this single controller and factory, and each creator
 * builds a new handler for every call.
 */
package com.dorritor.global.modules.web_api;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.web_api.handlers.AddFavoriteStoreHandler;
import com.dorritor.global.modules.web_api.handlers.AlertDialogHandler;
import com.dorritor.global.modules.web_api.handlers.GetGeolocationHandler;
import com.dorritor.global.modules.web_api.handlers.OpenExternalAppHandler;
import com.dorritor.global.modules.web_api.handlers.SetTitleHandler;
import com.dorritor.global.modules.web_api.handlers.WebApiHandler;
import com.dorritor.global.modules.web_api.handlers.WebTokenHandler;
import com.dorritor.global.modules.web_api.plugins.WebApiGenericWebFragmentPlugin;
import com.dorritor.global.modules.web_api.web_token.WebTokenModel;

public class WebApiModule extends SimpleModule {

    /**
     * These are the exact apiName values pages send in the query. Lookup is a HashMap key match,
     * so case and spelling must agree.
     */
    private static final String API_NAME_GET_WEB_TOKEN = "getWebToken";

    private static final String API_NAME_SET_TITLE = "setTitle";

    private static final String API_NAME_ADD_FAVORITE_STORE = "addFavoriteStore";

    private static final String API_NAME_OPEN_EXTERNAL_APP = "openExternalApp";

    private static final String API_NAME_OPEN_ALERT_DIALOG = "openAlertDialog";

    private static final String API_NAME_GET_GEOLOCATION = "getGeolocation";

    private final WebApiHandlerFactory webApiHandlerFactory_ = 
            new WebApiHandlerFactory();

    /**
     * Read from ModelStore at load time. The addFavoriteStore creator reads this field each time
     * it builds a handler.
     */
    private FavoriteStoreModel favoriteStoreModel_;

    private final AnalyticsManager analyticsManager_ = 
            AnalyticsManager.getInstance();

    private WebApiController webApiController_;

    ////////////////////////////////////////////////////////////////////////////
    // Module
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        super.onLoadModule(moduleManager);

        // Fetched once here. The controller keeps this reference and reads its result again on
        // every domain check.
        final StartModel startModel = 
                (StartModel) ModelStore.get(ModelKey.START);
        // Created before the observer below, which reads this field when each fragment attaches.
        webApiController_ = new WebApiController(startModel, webApiHandlerFactory_);

        favoriteStoreModel_ = 
                (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);

        UQFragmentManager fragmentManager = UQFragmentManager.getInstance();
        // Runs on every fragment attach, so each WebFragment gets its own plugin, all wired to the
        // one controller and factory. Fragments of other types are ignored.
        fragmentManager.addObserver(new UQFragmentObserver(){

            @Override
            public void onAttach(Fragment fragment, Activity activity) {
                if(fragment instanceof WebFragment){
                    WebFragment webFragment 
                            = (WebFragment)fragment;
                    webFragment.addPlugin(new WebApiGenericWebFragmentPlugin(webFragment, 
                            webApiController_, 
                            webApiHandlerFactory_));
                }
            }

        });
        
        // A single token model shared by every getWebToken handler, also registered in
        // ModelManager under WEB_TOKEN.
        final WebTokenModel webTokenModel = new WebTokenModel();
        ModelManager.getInstance().register(ModelKey.WEB_TOKEN,webTokenModel);
        
        // These creators ignore their uri argument. Handlers get the URI later through handleApi.
        webApiHandlerFactory_.register(API_NAME_GET_WEB_TOKEN, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new WebTokenHandler(webTokenModel);
                    }
            
        });
        
        webApiHandlerFactory_.register(API_NAME_SET_TITLE, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new SetTitleHandler();
                    }
            
        });
        
        // Reads favoriteStoreModel_ when the handler is built, not at registration.
        webApiHandlerFactory_.register(API_NAME_ADD_FAVORITE_STORE, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new AddFavoriteStoreHandler(favoriteStoreModel_,
                                analyticsManager_);
                    }
            
        });
        
        webApiHandlerFactory_.register(API_NAME_OPEN_EXTERNAL_APP, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new OpenExternalAppHandler();
                    }
            
        });
        
        // Each handler built here gets the shared FragmentFactory instance.
        webApiHandlerFactory_.register(API_NAME_OPEN_ALERT_DIALOG, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new AlertDialogHandler(FragmentFactory.getInstance());
                    }
            
        });
        
        webApiHandlerFactory_.register(API_NAME_GET_GEOLOCATION, 
                new WebApiHandlerFactory.Creator(){

                    @Override
                    public WebApiHandler createHandler(Uri uri) {
                        return new GetGeolocationHandler();
                    }
            
        });

    }

}
