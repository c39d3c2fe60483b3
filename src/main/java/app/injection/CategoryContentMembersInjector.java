/*
 * Fills CategoryContentFragment with five values. The navigator comes from the home activity
 * subcomponent, and the view-model factory, feature-flags configuration, endpoint and analytics
 * manager come from the application component.
 */
package app.injection;

import app.category.CategoryContentFragment;
import dagger.android.AndroidInjector;

public final class CategoryContentMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public CategoryContentMembersInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // A wrong type fails with ClassCastException before the helper assigns anything.
    injectCategoryContentFragment((CategoryContentFragment) object);
  }

  private CategoryContentFragment injectCategoryContentFragment(CategoryContentFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // createNavigator runs on every injection, so each fragment gets the result of its own call.
    instance.navigator = module.createNavigator();
    instance.featureFlagsConfiguration = component.analyticsProvider.get();
    instance.endpoint = component.endpointProvider.get();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    return instance;
  }
}
