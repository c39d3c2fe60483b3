/*
 * Connects the deep-link component to PickupStoreChangeBottomSheet injection through a
 * Provider<Object> that builds factories on demand.
 */
package app.injection;

/**
 * Supplies a new PickupStoreChangeBottomSheet injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkPickupStoreChangeBottomSheetFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkPickupStoreChangeBottomSheetFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Nothing is cached: appComponent and self are reread per call, and callers must cast the
        // Object result.
        return new PickupStoreChangeBottomSheetInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
