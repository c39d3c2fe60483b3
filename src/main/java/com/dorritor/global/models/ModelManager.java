/*
 * Process-wide registry that maps identifiers to models and holds the main looper, application
 * context, user settings model and locale string they share. newInstance must run before
 * getInstance, which otherwise throws IllegalStateException; later newInstance calls return the
 * first instance and ignore their arguments. register stores a model and then calls its
 * onRegister, and dispatchOnLowMemory forwards to each model in the map.
 */
package com.dorritor.global.models;

import android.content.Context;
import android.os.Looper;

import com.dorritor.global.models.global.UserSettingsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Model Manager
 */
public class ModelManager {

    // Singleton
    private static ModelManager instance_ = null;

    // Models
    private final Map<ModelIdentifier, Model> models_ = new HashMap<ModelIdentifier, Model>();
    private final Looper mainLooper_;
    private final Context applicationContext_;
    private final UserSettingsModel userPreferences_;
    // ロケール
    private String localeString_ = "US";

    protected ModelManager(final Looper mainLooper, final Context applicationContext, final UserSettingsModel userPreferences) {
        mainLooper_ = mainLooper;
        applicationContext_ = applicationContext;
        userPreferences_ = userPreferences;
        // The settings model gets a null identifier and is not put in the map, so get and
        // dispatchOnLowMemory do not reach it unless it is also passed to register.
        userPreferences.onRegister(this, null);
    }

    public static ModelManager newInstance(final Looper mainLooper, final Context applicationContext, final UserSettingsModel userPreferences) {
        if (instance_ == null) {
        	instance_ = new ModelManager(mainLooper, applicationContext, userPreferences);
        	return instance_;
        }
        return instance_;
    }

    public static ModelManager getInstance() {
        if (instance_ == null) {
            throw new IllegalStateException();
        }
        return instance_;
    }

    // For Testing
    public static void setInstanceForTesting(final ModelManager manager) {
        instance_ = manager;
    }

    public UserSettingsModel getUserPreferences() {
        return userPreferences_;
    }

    public Model get(final ModelIdentifier id) {
        final Model m = getOrNull(id);
        if (m == null) {
            // Unlike getOrNull, a missing key is reported as a NullPointerException naming the
            // key.
            throw new NullPointerException("key \"" + id + "\" is undefined");
        }
        return m;
    }

    public Model getOrNull(final ModelIdentifier id) {
        return models_.get(id);
    }

    public void register(final ModelIdentifier id, final Model m) {
        if (id == null || m == null) {
            throw new NullPointerException();
        }
        // Registering again under an equal key replaces the earlier model, and the new model still
        // receives onRegister.
        models_.put(id, m);
        m.onRegister(this, id);
    }

    public void dispatchOnLowMemory() {
        for (Map.Entry<ModelIdentifier, Model> model : models_.entrySet()) {
            model.getValue().onLowMemory();
        }
    }

    public Looper getMainLooper() {
        return mainLooper_;
    }

    public Context getApplicationContext() {
        return applicationContext_;
    }

    public String getLocaleString() {
        return localeString_;
    }

    public void setLocaleString(String localeString) {
        this.localeString_ = localeString;
    }
}
