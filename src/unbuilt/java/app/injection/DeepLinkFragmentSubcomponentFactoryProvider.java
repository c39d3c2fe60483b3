/*
 * Each get() returns a new DeepLinkFragmentSubcomponentFactory, built from the deep-link
 * component's application component and its self reference.
 */
package app.injection;

public final class DeepLinkFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {

  public final DeepLinkActivityComponent module;

  public DeepLinkFragmentSubcomponentFactoryProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new DeepLinkFragmentSubcomponentFactory(
        module.appComponent,
        module.self);
  }
}
