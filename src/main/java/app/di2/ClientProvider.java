/*
 * Hands out a new DeviceNameProvider on each get(), with no inputs; InstanceHolder keeps one
 * shared factory.
 */
package app.di2;

import app.devices.auth.DeviceNameProvider;
import dagger.internal.Factory;

public final class ClientProvider implements Factory {

    @Override
    public final Object get(){
     return new DeviceNameProvider();
    }

    public static final class InstanceHolder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }

}
