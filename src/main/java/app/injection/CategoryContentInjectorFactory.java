/*
 * Makes injectors for CategoryContentFragment. After the type and null checks, both the
 * application component and the home activity subcomponent go to a new
 * CategoryContentMembersInjector.
 */
package app.injection;

import app.category.CategoryContentFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CategoryContentInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * Kept so that each injector made here can ask the home subcomponent for a navigator.
   */
  public final HomeActivitySubcomponent module;

  public CategoryContentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    CategoryContentFragment categoryContentFragment = (CategoryContentFragment) object;
    // Null passes the cast above, so this call is what rejects a missing fragment, with
    // NullPointerException.
    Objects.requireNonNull(categoryContentFragment);
    return new CategoryContentMembersInjector(component, module);
  }
}
