/*
 * Injects HomeBannerFragment. The helper sets the view-model factory, gives the fragment a new
 * DebouncedFlag, and calls the home subcomponent's createNavigator.
 */
package app.injection;

import app.home.banner.HomeBannerFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

public final class HomeBannerMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeBannerMembersInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // A wrong type throws ClassCastException here before any field changes.
    injectHomeBannerFragment((HomeBannerFragment) object);
  }

  private HomeBannerFragment injectHomeBannerFragment(HomeBannerFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // A new flag is made on each injection, so no two fragments share one.
    instance.doubleClickPreventer = new DebouncedFlag();
    // The navigator is created but not assigned to the fragment.
    module.createNavigator();
    return instance;
  }
}
