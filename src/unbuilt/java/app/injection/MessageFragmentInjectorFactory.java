/*
 * Checks that the instance is a non-null MessageFragment and returns a
 * MessageFragmentMembersInjector holding the application component and the deep-link activity
 * component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import message.MessageFragment;

public final class MessageFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public MessageFragmentInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Null or a wrong type throws here, before the injector is built; the fragment is not stored.
    checkNotNull((MessageFragment) instance);
    return new MessageFragmentMembersInjector(component, source);
  }
}
