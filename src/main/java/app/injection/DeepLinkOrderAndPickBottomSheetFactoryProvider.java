/*
 * Connects the deep-link activity component to OrderAndPickBottomSheet injection through a
 * Provider<Object> whose results callers must cast.
 */
package app.injection;

/**
 * Supplies a new OrderAndPickBottomSheet injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkOrderAndPickBottomSheetFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkOrderAndPickBottomSheetFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Both arguments are read from the component at call time, so a null component fails here
        // rather than in the constructor.
        return new OrderAndPickBottomSheetInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
