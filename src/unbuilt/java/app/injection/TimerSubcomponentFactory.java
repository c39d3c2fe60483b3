/*
 * Creates a TimerInjectorFactory for a WithdrawnFragment from the application and withdrawn
 * activity components it holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import withdrawn.WithdrawnFragment;

public final class TimerSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final WithdrawnActivityComponent timerProvider;

  public TimerSubcomponentFactory(ApplicationComponent component,
      WithdrawnActivityComponent timerProvider) {

    this.component = component;
    this.timerProvider = timerProvider;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null or non-WithdrawnFragment instance throws here, so create returns an injector only for
    // a WithdrawnFragment.
    Objects.requireNonNull((WithdrawnFragment) instance);
    return new TimerInjectorFactory(component, timerProvider);
  }
}
