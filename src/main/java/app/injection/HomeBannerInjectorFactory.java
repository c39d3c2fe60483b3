/*
 * Makes injectors for HomeBannerFragment. create requires a non-null fragment of that type and
 * passes the application component and the home activity subcomponent to a new
 * HomeBannerMembersInjector.
 */
package app.injection;

import app.home.banner.HomeBannerFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class HomeBannerInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeBannerInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    HomeBannerFragment homeBannerFragment = (HomeBannerFragment) object;
    Objects.requireNonNull(homeBannerFragment);
    // The fragment is only validated, not stored, so the returned injector does not depend on this
    // particular instance.
    return new HomeBannerMembersInjector(component, module);
  }
}
