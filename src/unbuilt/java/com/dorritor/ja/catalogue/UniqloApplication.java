/*
 * Builds the process-wide setup of the Japanese catalogue app once: it loads the native library
 * and configuration, registers fonts and shared models, then loads the feature modules. After the
 * modules it registers models that depend on entries read back from ModelStore, and finally tells
 * every module that loading has finished. Many steps take objects made earlier, such as the start
 * model, image manager and managers, so moving a line can hand a module something not yet
 * registered. User preferences are stored in a private SharedPreferences file.
 */
package com.dorritor.ja.catalogue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.UniqloApplicationBase;
import com.dorritor.global.common.FontManager;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncChirashiApiClient;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.app_start.AppStartUtilModel;
import com.dorritor.global.models.global.GetIconInfoModel;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.PrefectureModel;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UpdateDeviceInfoModel;
import com.dorritor.global.models.global.UserInfoModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.balaam.BalaamModule;
import com.dorritor.global.modules.beacon.BeaconModule;
import com.dorritor.global.modules.chirashi.ChirashiModule;
import com.dorritor.global.modules.common.image_link.ImageLinkTileModule;
import com.dorritor.global.modules.cookie.CookieModule;
import com.dorritor.global.modules.coupon.CouponModule;
import com.dorritor.global.modules.cubic.CubicTransitionFragmentTransitionCoordinatorModule;
import com.dorritor.global.modules.generic_webview.GenericWebviewModule;
import com.dorritor.global.modules.generic_webview.LocalStorageMystoreModel;
import com.dorritor.global.modules.membership.MembershipModule;
import com.dorritor.global.modules.my_store.MyStoreModule;
import com.dorritor.global.modules.news.NewsModule;
import com.dorritor.global.modules.schema.SchemaModule;
import com.dorritor.global.modules.settings.SettingsModule;
import com.dorritor.global.modules.start_up_dialog.StartUpDialogModule;
import com.dorritor.global.modules.store_locator.StoreLocatorModel;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_locator.my_store.MyStoreAutoRegistrationModel;
import com.dorritor.global.modules.store_news.StoreNewsModule;
import com.dorritor.global.modules.stores.StoresModule;
import com.dorritor.global.modules.style_dictionary.StyleDictionaryModule;
import com.dorritor.global.modules.terms_of_service.TermsOfServiceModule;
import com.dorritor.global.modules.test_mode.TestModeModule;
import com.dorritor.global.modules.uniqlo_calendar.UniqloCalendarModule;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.modules.uniqlo_scan.chirashi_scan.ChirashiScanModule;
import com.dorritor.global.modules.uniqlock.UniqlockModule;
import com.dorritor.global.modules.user_registration.SimpleUserRegistrationModel;
import com.dorritor.global.modules.user_registration.UserRegistrationModule;
import com.dorritor.global.modules.ut_camera.UTCameraModule;
import com.dorritor.global.modules.web_api.WebApiModule;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileFactory;
import com.dorritor.ja.catalogue.modules.goods_search.GoodsSearchModule;
import com.dorritor.ja.catalogue.modules.side_menu.LocalMenuListener;
import com.dorritor.ja.catalogue.modules.store_locator.LocalStoreLocatorDetailItemViewBuilder;
import com.dorritor.ja.catalogue.modules.uniqlo_scan.barcode.CustomBarcodeModule;

import java.util.Locale;

public class UniqloApplication extends UniqloApplicationBase {

  /**
   * Guards the whole startup, including super.onCreate, so a second call on the same instance does
   * nothing.
   */
  private boolean initialized_ = false;

  @Override
  public void onCreate() {
    if (!initialized_) {
      initialized_ = true;
      super.onCreate();

      // Dalvik 以外の環境では loadLibrary の失敗を無視します
      try {
        System.loadLibrary("uniqlo-core-jp-v40");
      } catch (UnsatisfiedLinkError ex) {
        // The VM name is compared exactly, so any other value leaves a missing library silent and
        // startup continues without it.
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
          throw ex;
        }
      }

      // Must stay before the timeout lines below, which read the API timeout from GlobalConfig.
      GlobalConfig.setCurrentConfiguration(new LocalConfigurationHandler(this));
      GlobalConfig.defaultLocation = new LocalJpConfig.UQLocationManagerDefaultLocationHandler(this);

      // Both API clients get the same timeout value.
      AsyncApiClient.setDefaultTimeoutInSeconds(GlobalConfig.getApiTimeoutInSeconds());
      AsyncChirashiApiClient.setDefaultTimeoutInSeconds(GlobalConfig.getApiTimeoutInSeconds());

      FontManager fm = FontManager.getInstance();
      // Typeface.createFromAsset throws if an asset path is absent, which would abort startup
      // here.
      fm.register(FontManager.Type.UNIQLO_LIGHT, Typeface.createFromAsset(getAssets(), "global/UniqloLight.ttf"));
      fm.register(FontManager.Type.UNIQLO_NORMAL, Typeface.createFromAsset(getAssets(), "global/UniqloRegular.ttf"));
      fm.register(FontManager.Type.UNIQLO_BOLD, Typeface.createFromAsset(getAssets(), "global/UniqloBold.ttf"));
      fm.register(FontManager.Type.UNIQLO_YOUBI, Typeface.createFromAsset(getAssets(), "global/uniqlo_youbi.otf"));
      fm.register(FontManager.Type.SYMBOL, Typeface.createFromAsset(getAssets(), "global/uniqlo-keyboard.otf"));

      // One image manager and one start model are created and handed to several models and
      // modules, so all of them share these instances.
      ImageManager imageManager = new ImageManager(getApplicationContext());
      StartModel startModel = new StartModel(this);

      ModelManager mm = ModelManager.getInstance();
      TileFactory tileFactory = TileFactory.getInstance();
      FragmentFactory fragmentFactory = FragmentFactory.getInstance();
      StoryManager storyManager = StoryManager.getInstance();
      UQFragmentManager fragmentManager = UQFragmentManager.getInstance();

      mm.setLocaleString("JP");
      mm.register(ModelKey.IMAGE_MANAGER, imageManager);
      mm.register(ModelKey.GET_LAYOUT_INFO, new GetLayoutInfoModel());
      // Depends on the image manager and start model made just above.
      mm.register(ModelKey.GET_ICON_INFO, new GetIconInfoModel(imageManager, startModel));
      mm.register(ModelKey.START, startModel);
      mm.register(ModelKey.USER_INFO, new UserInfoModel());
      mm.register(ModelKey.UPDATE_DEVICE_INFO, new UpdateDeviceInfoModel());
      mm.register(ModelKey.PREFECTURES, new PrefectureModel(getApplicationContext(),
          R.array.prefectures_name, R.array.prefectures_id));

      // Kept in a variable because TermsOfServiceModule takes the same instance later.
      final AppStartUtilModel appStartUtilModel = new AppStartUtilModel(startModel);
      mm.register(ModelKey.APP_START, appStartUtilModel);

      ResourceConfig.configure();
      
      final Resources res = getApplicationContext().getResources();
      final ModuleManager mod = ModuleManager.getInstance();
      // Modules are loaded in this order; later constructors receive models and objects prepared
      // earlier in this method.
      mod.loadModule(CubicTransitionFragmentTransitionCoordinatorModule.getInstance());
      mod.loadModule(new TestModeModule());
      // Resource booleans decide, per feature, whether user registration is required.
      mod.loadModule(new ChirashiModule(res.getBoolean(R.bool.user_registration_required_chirashi)));
      mod.loadModule(new CouponModule(res.getBoolean(R.bool.user_registration_required_coupon)));
      mod.loadModule(new NewsModule(storyManager, mm, tileFactory, res.getBoolean(R.bool.user_registration_required_news), fragmentFactory));
      mod.loadModule(new StoresModule());
      mod.loadModule(new StyleDictionaryModule());
      mod.loadModule(new UniqlockModule());

      mod.loadModule(new UniqloCalendarModule(
          Locale.JAPAN, R.array.uniqlo_calendar_name, R.array.uniqlo_calendar_weather_id, R.array.uniqlo_calendar_drawables,
          R.array.uniqlo_calendar_text, R.array.uniqlo_calendar_left_images, R.integer.uniqlo_calendar_weather_id_default));

      mod.loadModule(new UniqloScanModule());

      mod.loadModule(new UTCameraModule());

      mod.loadModule(new ImageLinkTileModule());
      mod.loadModule(new BalaamModule());

      // Takes the same deep-link string as MyStoreModule below.
      mod.loadModule(new StoreNewsModule(res.getBoolean(R.bool.user_registration_required_news), storyManager, tileFactory, mm, startModel, imageManager, fragmentFactory, fragmentManager, "uniqloapp://mystore_news?tab_flag=1"));

      //ダイアログ表示
      mod.loadModule(new StartUpDialogModule(mm));

      // Held in a variable so StoreLocatorModule can be given its my-store model.
      final MyStoreModule myStoreModule = new MyStoreModule(startModel, imageManager, storyManager, mm, fragmentManager, fragmentFactory, "uniqloapp://mystore_news?tab_flag=1");
      mod.loadModule(myStoreModule);

      mod.loadModule(new StoreLocatorModule(res.getBoolean(R.bool.user_registration_required_store_locator), myStoreModule.getMyStoreModel()));

      mod.loadModule(new CookieModule());
      mod.loadModule(new GenericWebviewModule());
      mod.loadModule(new WebApiModule());
      mod.loadModule(new SettingsModule());
      mod.loadModule(new ChirashiScanModule(mm, startModel));
      mod.loadModule(new SchemaModule());
      mod.loadModule(new UserRegistrationModule(7));
      mod.loadModule(new BeaconModule(MainActivity.class));
      mod.loadModule(new CustomBarcodeModule());
      mod.loadModule(new TermsOfServiceModule(fragmentFactory, appStartUtilModel, fragmentManager));
      mod.loadModule(new GoodsSearchModule());
      mod.loadModule(new MembershipModule());

      // Runs only after all modules are loaded, since the auto-registration branch reads the
      // store-locator and favorite-store entries from ModelStore and casts them to their concrete
      // types. Exactly one USER_REGISTRATION model is registered, chosen by this resource flag.
      if(this.getResources().getBoolean(R.bool.mystore_auto_Registered)){
        final StoreLocatorModel slm = (StoreLocatorModel) ModelStore.get(ModelKey.STORE_LOCATOR);
        final FavoriteStoreModel msm = (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);
        mm.register(ModelKey.USER_REGISTRATION, new MyStoreAutoRegistrationModel(slm, msm));
      } else{
        mm.register(ModelKey.USER_REGISTRATION, new SimpleUserRegistrationModel());
      }

      // The favorite-store entry is read again here in both branches, so the local-storage model
      // gets it whichever registration model was chosen.
      final FavoriteStoreModel fsm = (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);
      mm.register(ModelKey.LOCAL_STORAGE_MY_STORE, new LocalStorageMystoreModel(fsm));

      UQFragmentManager.getInstance().setMenuListener(new LocalMenuListener());

      // These static StoreLocatorModule settings are set before the post-load dispatch below.
      StoreLocatorModule.setDefaultSearchBoxHidden(getResources().getBoolean(R.bool.store_locator_default_search_box_hidden));
      StoreLocatorModule.storeLocatorDetailItemViewBuilder = new LocalStoreLocatorDetailItemViewBuilder();
      // Last step, after every module and model above is registered.
      mod.dispatchOnPostLoadModule();
    }
  }

  @Override
  protected UserSettingsModel getUserPreferences() {
    // Each call builds a new UserSettingsModel around the same private preferences file.
    SharedPreferences pref = getSharedPreferences("uniqlo-app-v3", Context.MODE_PRIVATE);
    UserSettingsModel userSettings = new UserSettingsModel(pref);
    return userSettings;
  }

}
