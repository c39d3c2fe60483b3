/*
 * Produces injectors for CardDeactivateFragment. create rejects a null fragment, then returns a
 * new ViewModelInjector that receives only the ApplicationComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import payment.CardDeactivateFragment;

public final class CardDeactivateFragmentInjectorFactory
    implements AndroidInjector.Factory<CardDeactivateFragment> {
  public final ApplicationComponent appComponent;

  public CardDeactivateFragmentInjectorFactory(
      ApplicationComponent appComponent,
      CardListInjectorComponent cardListInjectorComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<CardDeactivateFragment> create(CardDeactivateFragment instance) {
    // Preconditions.checkNotNull throws NullPointerException for a null fragment, so no injector
    // is built for it.
    Preconditions.checkNotNull(instance);
    return new ViewModelInjector(appComponent);
  }
}
