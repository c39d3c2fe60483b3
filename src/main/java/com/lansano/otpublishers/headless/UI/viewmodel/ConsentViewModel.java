/*
 * AndroidViewModel that holds an SDK instance, a SharedPreferences store and one LiveData of
 * ConsentDataModel, and resolves display colours from that model. Each colour getter prefers a
 * non-empty value from the model's UI properties, otherwise returns the model's default colour,
 * and returns null when no model has been set. The nested factory builds it, switching to profile
 * preferences when required and creating an SDK when none was given.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Internal.Preferences.g_2;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.ConsentDataModel;

import prefs.DoubleClickGuard;

public final class ConsentViewModel extends AndroidViewModel {

    public final OTPublishersHeadlessSDK sdk;
    public final SharedPreferences preferences;

    public final MutableLiveData<ConsentDataModel> dataModelState = new MutableLiveData<>();
    /**
     * Same object as dataModelState, so anything set on either is read through both.
     */
    public final MutableLiveData<ConsentDataModel> dataModelResult = dataModelState;

    public ConsentViewModel(@NonNull Application application,
                            OTPublishersHeadlessSDK sdk, SharedPreferences preferences
    ) {
        super(application);
        this.sdk = sdk;
        this.preferences = preferences;
    }

    /**
     * Example: a color of "#112233" is returned as is, while a null or "" color falls back to
     * defaultButtonColor. A null anywhere in the uiProperty chain also selects the fallback.
     */
    public final String getButtonColor() {
        String buttonColor;
        ConsentDataModel dataModel = dataModelResult.getValue();
        if (dataModel != null && dataModel.uiProperty != null && dataModel.uiProperty.buttonProperty != null
                && (buttonColor = dataModel.uiProperty.buttonProperty.color) != null && buttonColor.length() != 0) {
            return buttonColor;
        } else {
            ConsentDataModel dataModel2 = dataModelResult.getValue();
            return dataModel2 != null ? dataModel2.defaultButtonColor : null;
        }
    }

    /**
     * Same fallback rule as getButtonColor, using titleProperty.getTextColor() and
     * defaultTitleTextColor.
     */
    public final String getTitleTextColor() {
        String titleColor;
        ConsentDataModel dataModel = dataModelResult.getValue();
        if (dataModel != null && dataModel.uiProperty != null && dataModel.uiProperty.titleProperty != null
                && (titleColor = dataModel.uiProperty.titleProperty.getTextColor()) != null && titleColor.length() != 0) {
            return titleColor;
        } else {
            ConsentDataModel dataModel2 = dataModelResult.getValue();
            return dataModel2 != null ? dataModel2.defaultTitleTextColor : null;
        }
    }

    public static final class ConsentViewModelFactory implements ViewModelProvider.Factory {

        public final Application application;
        public final OTPublishersHeadlessSDK sdk;

        public ConsentViewModelFactory(@NonNull Application application,
                                       OTPublishersHeadlessSDK sdk) {
            this.application = application;
            this.sdk = sdk;
        }

        /**
         * modelClass is never read, and the result is always a ConsentViewModel cast to T. Request
         * only that class from this factory, or the caller's assignment throws ClassCastException.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Both names build the same string, so preferences and defaultPreferences open one
            // preferences file. Only preferences is replaced when the profile check passes.
            SharedPreferences preferences = application.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
            SharedPreferences defaultPreferences = application.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE);

            // switch to the active profile's preferences when profile storage is in use
            if (DoubleClickGuard.shouldUseProfilePreferences(Boolean.FALSE, defaultPreferences)) {
                String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                preferences = new g_2(application, preferences, activeProfileId);
            }

            // A null sdk is replaced by a new instance built from the application, so the view
            // model never receives a null SDK here.
            OTPublishersHeadlessSDK apiSdk = sdk != null ? sdk : new OTPublishersHeadlessSDK(application);
            return (T) new ConsentViewModel(application, apiSdk, preferences);
        }
    }
}
