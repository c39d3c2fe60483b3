/*
 * Shows store news pop-up dialogs and decides when the model fetches. While a main activity is
 * started, its activity plugin listens for app start-up events, starts the model request when the
 * mobile API local model is requested, and preloads the pop-up icon. While a cubic transform
 * fragment is started, its fragment plugin observes the model and runs showPopUpIfNeed on start
 * and on each model update. showPopUpIfNeed checks the user's pop-up setting and the start result,
 * then opens the first-time or update dialog based on the stored pop-up state. Each dialog clears
 * that state as soon as it opens.
 */
package com.dorritor.global.modules.my_store;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.R;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.FragmentPlugin;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.cubic.CubicTransformFragment;
import com.dorritor.global.story.SimpleAppStartUpEventListener;
import com.dorritor.global.story.StoryManager;

import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

public class MyStorePopUpController {
    //*************************************************************************
    // Fields
    //*************************************************************************

    private final Context context_;
    private final MyStoreModel myStoreModel_;
    private final StartModel startModel_;
    private final UserSettingsModel userSettingsModel_;
    private final ImageManager imageManager_;
    private final FragmentFactory fragmentFactory_;
    private final StoryManager storyManager_;
    private final AnalyticsManager analyticsManager_;
    /**
     * URL opened as a modal window when the user accepts the update dialog.
     */
    private final String dialogTransitionUrl_;

    /**
     * Set by loadImage. It stays null until the start result has a non-empty icon URL, and it is
     * shared between icon preloading and the update dialog.
     */
    private ImageManager.ImageDescriptor imageDescriptor_;

    //*************************************************************************
    // Constructor
    //*************************************************************************

    public MyStorePopUpController(Context context,
                                   MyStoreModel myStoreModel,
                                   StartModel startModel,
                                   UserSettingsModel userSettingsModel,
                                   ImageManager imageManager,
                                   FragmentFactory fragmentFactory,
                                   StoryManager storyManager,
                                   AnalyticsManager analyticsManager,
                                   String url) {
        context_ = context;
        myStoreModel_ = myStoreModel;
        startModel_ = startModel;
        userSettingsModel_ = userSettingsModel;
        imageManager_ = imageManager;
        fragmentFactory_ = fragmentFactory;
        storyManager_ = storyManager;
        analyticsManager_ = analyticsManager;
        dialogTransitionUrl_ = url;
    }

    //*************************************************************************
    // Entry point
    //*************************************************************************

    public ActivityPlugin createActivityPlugin(MainActivityBase mainActivityBase) {
        return new MyStorePopUpActivityPlugin(mainActivityBase);
    }

    //*************************************************************************
    // Activity plugin support
    //*************************************************************************

    private class MyStorePopUpActivityPlugin extends SimpleActivityPlugIn {
        private final MainActivityBase mainActivityBase_;

        private MyStorePopUpActivityPlugin(MainActivityBase mainActivityBase) {
            mainActivityBase_ = mainActivityBase;
        }

        @Override
        public void onStart() {
            super.onStart();

            // The listener is added on start and removed on stop, so requests are triggered only
            // while a main activity is started.
            mainActivityBase_.getAppStartUpEventListenerHub().addListener(appStartUpEventListener_);
            // The icon is preloaded here so its drawable has a head start before the update dialog
            // needs it.
            loadImage();
        }

        @Override
        public void onStop() {
            mainActivityBase_.getAppStartUpEventListenerHub().removeListener(appStartUpEventListener_);

            super.onStop();
        }
    }

    //*************************************************************************
    // App start up event handling
    //*************************************************************************

    public SimpleAppStartUpEventListener getAppStartUpEventListener() {
        return appStartUpEventListener_;
    }

    /**
     * One listener instance serves every activity plugin; the same reference is needed for
     * removeListener to match addListener.
     */
    private final SimpleAppStartUpEventListener appStartUpEventListener_ = new SimpleAppStartUpEventListener() {
        @Override
        public void requestMobileApiLocalModel() {
            // The superclass call keeps the default handling before the store news request is
            // added.
            super.requestMobileApiLocalModel();

            try {
                myStoreModel_.asyncRequest();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    //*************************************************************************
    // Model handling
    //*************************************************************************

    private final Observer myStoreModelObserver_ = new Observer() {
        // The same observer instance is added and deleted by the fragment plugin, so the pairing
        // has to use this field.
        @Override
        public void update(Observable observable, Object data) {
            showPopUpIfNeed();
        }
    };

    //*************************************************************************
    private void showPopUpIfNeed() {
        final UserSettingsModel pref = userSettingsModel_;
        // When pop-ups are disabled nothing is shown and the pop-up state is not cleared, so it
        // can still show after the setting is turned back on.
        boolean popupEnable = pref.getMyStoreNewsPopupSettings();
        if (popupEnable) {
            final Start result = startModel_.getResult();
            // Without a start result there are no messages to show; the state is kept for a later
            // attempt.
            if (result != null) {
                // None, and any value other than New or Update, does nothing.
                switch (myStoreModel_.getPopUpState()) {
                    case UQMyStoreModelPopUpStateNew:
                        openFirstPopupDialog(result);
                        break;
                    case UQMyStoreModelPopUpStateUpdate:
                        openNonFirstPopupDialog(result);
                        break;
                    default :
                        break;
                }
            }
        }
    }

    //*************************************************************************
    private void loadImage() {
        final Start result = startModel_.getResult();
        if (result != null) {
            String imageUrl = result.getMystorePopupIcon();
            if (!TextUtils.isEmpty(imageUrl)) {
                // An existing descriptor for the URL is reused. Otherwise one is created with a
                // cache file and its download is started.
                imageDescriptor_ = imageManager_.tryGet(imageUrl);
                if (imageDescriptor_ == null) {
                    imageDescriptor_ = imageManager_.getOrCreate(imageUrl, getCachePath(), R.id.image_my_store, 0);
                    imageDescriptor_.startDownload();
                }
            }
        }
    }

    //*************************************************************************
    // Fragment plugin
    //*************************************************************************

    public FragmentPlugin createFragmentPlugin(CubicTransformFragment cubicTransformFragment) {
        return new SimpleFragmentPlugin<CubicTransformFragment>(cubicTransformFragment) {
            @Override
            public void onStart() {
                super.onStart();
                // The observer is attached only while the fragment is started. The immediate check
                // catches a state that was set before the fragment started.
                myStoreModel_.addObserver(myStoreModelObserver_);
                showPopUpIfNeed();
            }

            @Override
            public void onStop() {
                myStoreModel_.deleteObserver(myStoreModelObserver_);
                super.onStop();
            }
        };
    }

    //*************************************************************************
    private void openFirstPopupDialog(Start result) {
        String message = result.getMystorePopupStartMsg();
        // An empty first-time message shows no dialog and leaves the state as New.
        if (!TextUtils.isEmpty(message)) {
            final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(fragmentFactory_, null, message);
            dialogFragment.setPositiveButtonClickListener(GlobalConfig.getStringOK(context_), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismiss();
                }
            });
            storyManager_.openDialogFragment(dialogFragment, null);
            // The state is cleared as soon as the dialog opens, not on dismissal, so each new news
            // id produces at most one pop-up from this path.
            myStoreModel_.clearPopUpState();
        }
    }

    //*************************************************************************
    private void openNonFirstPopupDialog(Start result) {
        // loadImage is called again in case the start result arrived after the activity plugin's
        // onStart.
        loadImage();
        String message = result.getMystorePopupMsg();
        String imageUrl = result.getMystorePopupIcon();
        // A dialog opens if either the message or the icon is present. For example, an empty
        // message with an icon URL still gives a dialog with an image.
        if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(imageUrl)) {
            final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(fragmentFactory_, null, message);
            // No descriptor exists when the pop-up has a message but no icon
            if (imageDescriptor_ != null) {
                dialogFragment.setMainImage(imageDescriptor_.getDrawable());
            }
            dialogFragment.setPositiveButtonClickListener(GlobalConfig.getStringOK(context_), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismiss();

                    // OK records a transition and an "ok" action, then opens the configured URL;
                    // Cancel records only a "cancel" action.
                    analyticsManager_.setTransition("popup_store_news_update");
                    analyticsManager_.setAction("/popup/store_news_update/", AnalyticsParams.create().add("info", "ok"));

                    storyManager_.openModalWindow(dialogTransitionUrl_);
                }
            });
            dialogFragment.setNegativeButtonClickListener(GlobalConfig.getStringCancel(context_), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismiss();

                    analyticsManager_.setAction("/popup/store_news_update/", AnalyticsParams.create().add("info", "cancel"));
                }
            });
            storyManager_.openDialogFragment(dialogFragment, null);
            // Cleared right after opening, as in the first-time dialog.
            myStoreModel_.clearPopUpState();
        }
    }

    //*************************************************************************
    private File getCachePath() {
        // The file name is "my_store-" plus the SHA-1 of the icon URL, so each icon URL gets its
        // own file in the app cache directory.
        return new File(context_.getCacheDir(), "my_store-" + DigestUtil.sha1(getStoreNewsImageUrl()));
    }

    //*************************************************************************
    private String getStoreNewsImageUrl() {
        // This assumes a non-null start result; its only caller, loadImage, checks that first.
        return startModel_.getResult().getMystorePopupIcon();
    }
}
