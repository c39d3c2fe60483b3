/*
 * Validates a FlutterSingleContainerFragment and returns a FlutterSingleContainerFragmentInjector
 * built over the application component and the home activity subcomponent. The factory itself
 * never changes after construction; only the per-call injector is new.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Creates injectors for FlutterSingleContainerFragment. Both components are captured at
 * construction and shared by every injector this factory creates.
 */
public final class HomeFlutterSingleContainerFragmentInjectorFactory
    implements AndroidInjector.Factory<FlutterSingleContainerFragment> {
  /**
   * Application graph forwarded to each created injector.
   */
  public final ApplicationComponent appComponent;

  /**
   * Home activity subcomponent forwarded as the injector's second argument.
   */
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeFlutterSingleContainerFragmentInjectorFactory(
      ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public AndroidInjector<FlutterSingleContainerFragment> create(FlutterSingleContainerFragment instance) {
    // A null fragment is rejected here, even though the injector never uses the instance.
    Preconditions.checkNotNull(instance);
    // Each call builds a separate injector; checkNotNull throws NullPointerException on null
    // before any injector exists.
    return new FlutterSingleContainerFragmentInjector(appComponent, homeActivitySubcomponent);
  }
}
