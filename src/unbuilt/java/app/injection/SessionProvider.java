/*
 * Each get builds a new Session2_SessionSubcomponentBuilder from the deep-link component's
 * appComponent and self fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class SessionProvider implements Provider<Object> {
  public final DeepLinkActivityComponent source;

  public SessionProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new Session2_SessionSubcomponentBuilder(
        source.appComponent, source.self);
  }
}
