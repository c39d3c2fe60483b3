/*
 * Produces injectors for CardRegisterDialog. create rejects a null dialog, then returns a new
 * ViewMemberInjector that receives only the ApplicationComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import payment.CardRegisterDialog;

public final class CardRegisterDialogInjectorFactory
    implements AndroidInjector.Factory<CardRegisterDialog> {
  public final ApplicationComponent appComponent;

  public CardRegisterDialogInjectorFactory(ApplicationComponent appComponent,
      CardListInjectorComponent cardListInjectorComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<CardRegisterDialog> create(CardRegisterDialog instance) {
    // A null dialog throws NullPointerException here, before any injector is created.
    Preconditions.checkNotNull(instance);
    return new ViewMemberInjector(appComponent);
  }
}
