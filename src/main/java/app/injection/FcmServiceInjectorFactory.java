/*
 * Returns a members injector for an FcmService after checking that the instance has that type and
 * is not null; only the application component is handed on.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import com.dorritor.ja.catalogue.notification.FcmService;
import dagger.android.AndroidInjector;

public final class FcmServiceInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public FcmServiceInjectorFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    checkNotNull((FcmService) instance);
    return new FcmServiceMembersInjector(component);
  }
}
