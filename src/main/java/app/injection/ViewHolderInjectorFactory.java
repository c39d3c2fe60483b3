package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import payment.CardMenuBottomSheet;

/**
 * Factory for CardMenuBottomSheet injectors. The card list subcomponent argument is accepted but not
 * kept.
 */
public final class ViewHolderInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public ViewHolderInjectorFactory(ApplicationComponent component, CardListInjectorComponent viewModelModule) {

    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null argument or a non-CardMenuBottomSheet is rejected before the injector is created.
    Objects.requireNonNull((CardMenuBottomSheet) instance);
    return new MenuInjectorFactory(component);
  }
}
