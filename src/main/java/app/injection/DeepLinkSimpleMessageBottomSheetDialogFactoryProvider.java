/*
 * Connects the deep-link component to SimpleMessageBottomSheetDialog injection through a
 * SimpleMessageBottomSheetDialogInjectorFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new SimpleMessageBottomSheetDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSimpleMessageBottomSheetDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSimpleMessageBottomSheetDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // appComponent and self are read at call time, so a null component throws here; callers
        // must cast the Object result.
        return new SimpleMessageBottomSheetDialogInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
