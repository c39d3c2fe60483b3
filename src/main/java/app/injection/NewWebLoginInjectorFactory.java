/*
 * Creates the per-activity NewWebLoginComponent for a NewWebLoginActivity. That component is
 * returned as the AndroidInjector and is built from the application component and the activity
 * itself.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class NewWebLoginInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public NewWebLoginInjectorFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    NewWebLoginActivity instance = (NewWebLoginActivity) object;
    // Null would pass the cast, so this line is what stops a null activity from reaching the
    // component's constructor.
    Objects.requireNonNull(instance);
    return new NewWebLoginComponent(component, instance);
  }
}
