/*
 * get() dispatches on caseId, sending the string ids to provideString and ids 17 and 24 to
 * providePreferences, and builds every other binding inline. Each case casts the source without
 * checking, so its runtime type must match: an Application for context cases, a LocalFactory for
 * ObjectBox and stored-preference holders, an Endpoint for base URLs, a StringResolver for
 * resource strings. Nothing is cached, so each get() reads the source again and returns a new
 * object.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.account2.LinkageHolder;
import app.action.AccountPrefs;
import app.action.DismissalStoreImpl;
import app.action.RecentProductsPrefs;
import app.action.RegionStore;
import app.action.SharedPrefsEnvironmentStore;
import app.action.OtherAccountPrefs;
import app.oblanex.StringUtils;
import app.basket.PrefsHolder;
import app.catalogue.ContextStringResolver;
import app.catalogue.StringResolver;
import app.devices.auth.AndroidIdProvider;
import app.order.repository.OrderStatusCacheWriter;
import app.product3.FavoriteLocalSource;
import app.product3.FavoritePrefs;
import app.response.EntityConverter;
import app.response.LocalFactory;
import app.settings.ConnectivityChecker;
import app.settings.CountryCode;
import app.store.ObjectBoxStoreLocalSource;
import storeselection.StoreSelectionStorage;
import com.google.gson.Gson;
import api.config.Endpoint;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.Unit;
import app.network2.AffiliateInterceptor;
import http.HttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import logger.LogHandler;
import search.history.SearchHistoryDaoImpl;
import io.objectbox.Box;
import com.quamenix.data.bratavio.entity.BratavioLocalImpl;
import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCache;
import com.quamenix.data.history.entity.SearchHistory;
import com.quamenix.data.order.entity.local.OrderStatusCache;
import com.quamenix.data.search.entity.SearchStoreItem;
import com.quamenix.data.store.entity.Store;
import com.quamenix.data.store.entity.local.StoreCache;
import com.dorritor.ja.catalogue.R;

// Provides one of several bindings, selected by caseId, from a single source provider.
public final class SwitchingProvider2 implements Factory {
  /**
   * Read on every get(), including case 4, which discards the value, so any work the source does
   * happens regardless of the case.
   */
  public final Provider source;

  /**
   * Fixed at construction; ids 0 to 28 have dedicated branches and any other value, negative ones
   * included, falls to the login-scheme string in provideString.
   */
  public final int caseId;

  public SwitchingProvider2(Provider source, int caseId) {
    this.source = source;
    this.caseId = caseId;
  }

  /**
   * Case 17 opens the file named after the package plus "_preferences", the name Android's default
   * preferences use; 24 and any other id open "uqapp", both in private mode.
   */
  public final SharedPreferences providePreferences() {
    switch (caseId) {
      case 17: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
            + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences;
      }

      default: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("uqapp", Context.MODE_PRIVATE);
        return sharedPreferences;
      }
    }
  }

  /**
   * Only get() calls this, for ids 10 to 13, 15, 26 to 28 and any id outside 0 to 28; URL cases
   * read an Endpoint, resource cases an Application or StringResolver.
   */
  public final String provideString() {
    switch (caseId) {
      case 10: {
        Endpoint endpoint = (Endpoint) source.get();
        String url = endpoint.getMallBaseUrl();
        StringUtils.checkNotNull(url);
        return url;
      }

      case 11: {
        Endpoint endpoint = (Endpoint) source.get();
        // The endpoint is still queried, but a fixed URL is returned.
        endpoint.getBratavioBaseUrl();
        return "https://fitfinder.body2fit.bratavio.com/v2/";
      }

      case 12: {
        Endpoint endpoint = (Endpoint) source.get();
        String url = endpoint.getCmsBaseUrl();
        StringUtils.checkNotNull(url);
        return url;
      }

      case 13: {
        Endpoint endpoint = (Endpoint) source.get();
        String url = endpoint.getDocomoBaseUrl();
        StringUtils.checkNotNull(url);
        return url;
      }

      case 15: {
        Endpoint endpoint = (Endpoint) source.get();
        String url = endpoint.getPaymentBaseUrl();
        StringUtils.checkNotNull(url);
        return url;
      }

      case 26: {
        Context context = (Application) source.get();
        // Reads the deep-link scheme straight from the Application's resources, unlike case 28 and
        // the default, which go through a StringResolver.
        String string = context.getString(R.string.deeplink_scheme);
        return string;
      }

      case 27: {
        Context context = (Application) source.get();
        // Only the path is built, no file is touched: a files directory of /data/data/pkg/files
        // gives /data/data/pkg/files/cms_new_home.json.
        String path = context.getFilesDir().getPath() + "/cms_new_home.json";
        StringUtils.checkNotNull(path);
        return path;
      }

      case 28: {
        // This case and the default expect a StringResolver as source, so an instance with these
        // ids must be constructed with one.
        StringResolver resolver = (StringResolver) source.get();
        String string = resolver.getString(R.string.text_app_update_instruction01);
        StringUtils.checkNotNull(string);
        return string;
      }

      default: {
        StringResolver resolver = (StringResolver) source.get();
        String string = resolver.getString(R.string.login_scheme);
        StringUtils.checkNotNull(string);
        return string;
      }
    }
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0: {
        Application application = (Application) source.get();
        return new ContextStringResolver(application);
      }

      // Cases 1 and 8 reuse the SharedPreferences already held by LocalFactory instead of opening
      // a file by name, so both holders share that instance.
      case 1: {
        LocalFactory storage = (LocalFactory) source.get();
        SharedPreferences preferences = storage.preferences;
        return new PrefsHolder(preferences);
      }

      case 2: {
        LocalFactory storage = (LocalFactory) source.get();
        // Binds the box to the shared store held by LocalFactory, so this source sees the same
        // data as other boxes from that store.
        Box box = storage.getBoxStore().boxFor(BrataVioRecommendedSizeCache.class);
        return new BratavioLocalImpl(box);
      }

      // Case 3 takes a FavoritePrefs, the type case 19 produces, so a case-19 instance can serve
      // as its source.
      case 3: {
        FavoritePrefs sharedPreference = (FavoritePrefs) source.get();
        return new FavoriteLocalSource(sharedPreference);
      }

      // LinkageHolder takes no arguments, so the source matters here only for any side effect of
      // its get().
      case 4:
        source.get();
        return new LinkageHolder();

      case 5: {
        // Cases 5, 6 and 7 repeat the case-2 pattern, each box typed by the entity class passed to
        // boxFor.
        LocalFactory storage = (LocalFactory) source.get();
        Box box = storage.getBoxStore().boxFor(OrderStatusCache.class);
        return new OrderStatusCacheWriter(box);
      }

      case 6: {
        LocalFactory storage = (LocalFactory) source.get();
        Box box = storage.getBoxStore().boxFor(SearchHistory.class);
        return new SearchHistoryDaoImpl(box);
      }

      case 7: {
        LocalFactory storage = (LocalFactory) source.get();
        Box box = storage.getBoxStore().boxFor(StoreCache.class);
        Class storeClass = Store.class;
        // Both converters share LocalFactory's Gson, so Store and SearchStoreItem are converted
        // with the same settings.
        Gson settings = storage.gson;
        EntityConverter storeConverter = new EntityConverter<>(storeClass, settings);
        EntityConverter searchStoreItemConverter = new EntityConverter<>(SearchStoreItem.class, settings);
        return new ObjectBoxStoreLocalSource(box, storeConverter, searchStoreItemConverter);
      }

      case 8: {
        LocalFactory storage = (LocalFactory) source.get();
        SharedPreferences preferences = storage.preferences;
        return new StoreSelectionStorage(preferences);
      }

      case 9: {
        AffiliateInterceptor affiliateInterceptor = (AffiliateInterceptor) source.get();
        // Redirects are followed, no cache is set, and the BODY-level logger on LogHandler(0) is
        // added ahead of the affiliate interceptor, which also goes into the network list as the
        // same object.
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.followRedirects = true;
        builder.followSslRedirects = true;
        LogHandler logHandler = new LogHandler(0);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logHandler);
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.setLevel(level);
        builder.interceptors.add(loggingInterceptor);
        builder.interceptors.add(affiliateInterceptor);
        builder.networkInterceptors.add(affiliateInterceptor);
        builder.cache = null;
        return new HttpClient(builder);
      }

      // These explicit branches behave like the default, which also calls provideString, so a new
      // string id only needs a case in provideString.
      case 10:
        return provideString();

      case 11:
        return provideString();

      case 12:
        return provideString();

      case 13:
        return provideString();

      case 14: {
        ConnectivityManager manager = (ConnectivityManager) source.get();
        return new ConnectivityChecker(manager);
      }

      case 15:
        return provideString();

      case 16: {
        Context context = (Application) source.get();
        // Cases 16 and 18 to 22 each open a named private file; getSharedPreferences returns the
        // same instance for the same name, so holders built on one name share its contents.
        SharedPreferences sharedPreferences = context.getSharedPreferences("account_data", Context.MODE_PRIVATE);
        return new AccountPrefs(sharedPreferences);
      }

      // Cases 17 and 24 return a bare SharedPreferences rather than a holder.
      case 17:
        return providePreferences();

      case 18: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("environment_data", Context.MODE_PRIVATE);
        return new SharedPrefsEnvironmentStore(sharedPreferences);
      }

      case 19: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("favorite_all", Context.MODE_PRIVATE);
        return new FavoritePrefs(sharedPreferences);
      }

      case 20: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        return new RecentProductsPrefs(sharedPreferences);
      }

      case 21: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("timestamp", Context.MODE_PRIVATE);
        return new DismissalStoreImpl(sharedPreferences);
      }

      case 22: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("uniqlo-app-v4", Context.MODE_PRIVATE);
        SharedPreferences barcodeHistoryPreferences = context.getSharedPreferences("barcode-history", Context.MODE_PRIVATE);
        return new OtherAccountPrefs(sharedPreferences, barcodeHistoryPreferences);
      }

      case 23: {
        Context context = (Application) source.get();
        SharedPreferences sharedPreferences = context.getSharedPreferences("region_data", Context.MODE_PRIVATE);
        RegionStore regionStore = new RegionStore(sharedPreferences);
        // Falls back to the default country code when none is stored yet.
        if (regionStore.get() == null) {
          // Seeding happens only while nothing is stored; a code saved earlier is found by get()
          // and returned untouched.
          regionStore.set(CountryCode.DEFAULT.getCode());
          Unit unit = Unit.INSTANCE;
        }
        return regionStore;
      }

      case 24:
        return providePreferences();

      case 25: {
        Application application = (Application) source.get();
        return new AndroidIdProvider(application);
      }

      case 26:
        return provideString();

      case 27:
        return provideString();

      case 28:
        return provideString();

      default:
        // An unknown id therefore yields the login-scheme string rather than an error.
        return provideString();
    }
  }
}
