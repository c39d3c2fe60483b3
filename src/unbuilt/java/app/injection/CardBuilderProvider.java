/*
 * Each get call builds a new Card_CardSubcomponentBuilder from the deep-link component's
 * appComponent and self fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class CardBuilderProvider implements Provider<Object> {
  public final DeepLinkActivityComponent source;

  public CardBuilderProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new Card_CardSubcomponentBuilder(
        source.appComponent, source.self);
  }
}
