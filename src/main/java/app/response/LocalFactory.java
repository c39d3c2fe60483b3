package app.response;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import io.objectbox.BoxStore;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's local storage (DependencyFactory case 18, the component's databaseProvider): the Gson the
 * file caches share, the local preferences, the assets read lazily, and the ObjectBox store whose boxes
 * the local sources take.
 */
public final class LocalFactory {
    public final Application application;
    public final Gson gson;
    public final SharedPreferences preferences;
    /** The application's assets, read on first use. */
    public final Lazy<AssetManager> cacheLazy;

    public LocalFactory(Application application, Gson gson) {
        this.application = application;
        this.gson = gson;
        this.preferences = application.getSharedPreferences(application.getPackageName() + "_local", Context.MODE_PRIVATE);
        this.cacheLazy = LazyKt.lazy(application::getAssets);
    }

    /** The app's ObjectBox store (the default one, opened by the ObjectBox model's builder). */
    public BoxStore getBoxStore() {
        return BoxStore.getDefault();
    }
}
