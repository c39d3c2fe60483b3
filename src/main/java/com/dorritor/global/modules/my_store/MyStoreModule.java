/*
 * Wires the my-store feature into the app when the module loads. The module owns one MyStoreModel
 * bound to the default badge signal center and registers it with the model manager. It then builds
 * the pop-up controller. Only when store news is enabled does it attach the controller's activity
 * plugin to main activities and its fragment plugin to cubic transform fragments. The badge
 * checker creator is registered regardless of that setting, so the badge type always resolves to
 * the same model instance.
 */
package com.dorritor.global.modules.my_store;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeCheckerFactory;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.cubic.CubicTransformFragment;
import com.dorritor.global.story.StoryManager;

public class MyStoreModule extends SimpleModule {
    //*************************************************************************
    // Constants
    //*************************************************************************

    private static final CharSequence BADGE_TYPE = "mystore_news";

    //*************************************************************************
    // Fields
    //*************************************************************************

    private MyStorePopUpController controller_;

    /**
     * This single instance is shared by the model manager, the pop-up controller and the badge
     * checker factory, so badge and pop-up state stay consistent across them.
     */
    private final MyStoreModel myStoreModel_ = new MyStoreModel(BadgeStateSignalControlCenter.getDefaultCenter());

    private final String url_;
    private final StartModel startModel_;
    private final ImageManager imageManager_;
    private final StoryManager storyManager_;
    private final ModelManager modelManager_;
    private final UQFragmentManager fragmentManager_;
    private final FragmentFactory fragmentFactory_;
    private final BadgeCheckerFactory badgeCheckerFactory_;

    //*************************************************************************
    // Constructor
    //*************************************************************************

    public MyStoreModule(StartModel startModel,
            ImageManager imageManager,
            StoryManager storyManager,
            ModelManager modelManager,
            UQFragmentManager fragmentManager,
            FragmentFactory fragmentFactory,
            String url) {
        startModel_ = startModel;
        imageManager_ = imageManager;
        storyManager_ = storyManager;
        modelManager_ = modelManager;
        fragmentManager_ = fragmentManager;
        fragmentFactory_ = fragmentFactory;
        url_ = url;

        // The badge checker factory comes from its singleton rather than through the constructor.
        badgeCheckerFactory_ = BadgeCheckerFactory.getInstance();
    }


    //*************************************************************************
    // Getters / setters
    //*************************************************************************

    public MyStoreModel getMyStoreModel() {
        return myStoreModel_;
    }

    //**************************************************************************
    // Module life cycle
    //**************************************************************************

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        super.onLoadModule(moduleManager);

        // Registering under MY_STORE_POP_UP lets other code reach this model through the model
        // manager.
        modelManager_.register(ModelKey.MY_STORE_POP_UP, myStoreModel_);

        // The controller takes its preferences from the model manager, so it reads the same
        // settings the model writes.
        controller_ = new MyStorePopUpController(moduleManager.getApplicationContext(),
                myStoreModel_,
                startModel_,
                modelManager_.getUserPreferences(),
                imageManager_,
                fragmentFactory_,
                storyManager_,
                AnalyticsManager.getInstance(),
                url_);

        // When store news is off, no plugins or fragment observer are installed, and the model's
        // asyncRequest also refuses to send.
        if (GlobalConfig.isStoreNewsAvailable()) {
            ActivityPluginFactory.getInstance().registerCreator(new ActivityPluginFactory.Creator() {
                @Override
                public ActivityPlugin create(Activity activity) {
                    // Each MainActivityBase gets its own activity plugin; any other activity gets
                    // null from this creator.
                    return activity instanceof MainActivityBase? controller_.createActivityPlugin((MainActivityBase)activity) : null;
                }
            });

            fragmentManager_.addObserver(new UQFragmentObserver() {
                @Override
                public void onAttach(Fragment fragment, Activity activity) {
                    // Every attach of a CubicTransformFragment adds a fresh fragment plugin to it.
                    if (fragment instanceof CubicTransformFragment) {
                        CubicTransformFragment cubicTransformFragment = (CubicTransformFragment) fragment;
                        cubicTransformFragment.addPlugin(controller_.createFragmentPlugin(cubicTransformFragment));
                    }
                }
            });
        }

        // TextUtils.equals tolerates null. Any type other than the store news badge type yields
        // null from this creator.
        badgeCheckerFactory_.registerCreator(new BadgeCheckerFactory.Creator() {
            @Override
            public BadgeChecker create(String type) {
                return TextUtils.equals(type, BADGE_TYPE) ? myStoreModel_ : null;
            }
        });
    }
}
