/*
 * Turns a non-null ForceUpdateFragment into a new PaymentInjector that carries both the
 * application component and the ForceUpdateComponent. The injection can therefore draw on
 * activity-level objects as well as application ones.
 */
package app.injection;

import forceupdate.ForceUpdateFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Creates ForceUpdateFragment injectors tied to the ForceUpdateComponent that registered this factory
 * in its dispatching map.
 */
public final class PaymentFragmentInjectorFactory implements AndroidInjector.Factory<ForceUpdateFragment> {
  public final ApplicationComponent appComponent;

  public final ForceUpdateComponent forceUpdateComponent;

  public PaymentFragmentInjectorFactory(ApplicationComponent appComponent,
      ForceUpdateComponent forceUpdateComponent) {
    this.appComponent = appComponent;
    this.forceUpdateComponent = forceUpdateComponent;
  }

  @Override
  public AndroidInjector<ForceUpdateFragment> create(ForceUpdateFragment instance) {
    // A null fragment throws NullPointerException here, before any injector is built.
    Preconditions.checkNotNull(instance);
    return new PaymentInjector(appComponent, forceUpdateComponent);
  }
}
