package app.injection;

import app.payment.PaymentFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Creates PaymentFragment injectors tied to the ForceUpdateComponent that registered this factory
 * in its dispatching map.
 */
public final class PaymentFragmentInjectorFactory implements AndroidInjector.Factory<PaymentFragment> {
  public final ApplicationComponent appComponent;

  public final ForceUpdateComponent forceUpdateComponent;

  public PaymentFragmentInjectorFactory(ApplicationComponent appComponent,
      ForceUpdateComponent forceUpdateComponent) {
    this.appComponent = appComponent;
    this.forceUpdateComponent = forceUpdateComponent;
  }

  @Override
  public AndroidInjector<PaymentFragment> create(PaymentFragment instance) {
    // The null check runs before construction; the instance itself is not passed on.
    Preconditions.checkNotNull(instance);
    return new PaymentInjector(appComponent, forceUpdateComponent);
  }
}
