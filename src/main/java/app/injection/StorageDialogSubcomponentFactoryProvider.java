/*
 * Each get call creates a StorageDialogSubcomponentFactory from the home subcomponent's
 * appComponent and selfComponent fields, read when get runs; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class StorageDialogSubcomponentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public StorageDialogSubcomponentFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new StorageDialogSubcomponentFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
