/*
 * Each get call makes a new Device_DeviceSubcomponentBuilder from the deep-link component's
 * appComponent and self fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class DeviceBuilderProvider implements Provider<Object> {
  public final DeepLinkActivityComponent source;

  public DeviceBuilderProvider(DeepLinkActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new Device_DeviceSubcomponentBuilder(
        source.appComponent, source.self);
  }
}
