/*
 * Makes injectors for PayCardFragment in the deep-link scope. create checks the fragment and
 * returns a new PayCardFragmentMembersInjector that holds only the application component.
 */
package app.injection;

import app.paycard.PayCardFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class PayCardInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public PayCardInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    PayCardFragment payCardFragment = (PayCardFragment) object;
    // A null fragment passes the cast, so this line is what throws NullPointerException.
    Objects.requireNonNull(payCardFragment);
    return new PayCardFragmentMembersInjector(component);
  }
}
