/*
 * Checks that the instance is a non-null CardMenuBottomSheet and returns a
 * CardMenuBottomSheetInjector over the application component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import payment.CardMenuBottomSheet;

public final class CardMenuBottomSheetInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public CardMenuBottomSheetInjectorFactory(
      ApplicationComponent component, CardListInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // ClassCastException for another type and NullPointerException for null; the instance is only
    // checked, never stored.
    checkNotNull((CardMenuBottomSheet) instance);
    return new CardMenuBottomSheetInjector(component);
  }
}
