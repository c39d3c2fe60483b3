/*
 * Hands out, per get(), a factory lambda that ignores the dialog passed to create(). Each create()
 * builds a new FavoriteActionMenuDialogMembersInjector from the deep-link component's application
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new FavoriteActionMenuDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkFavoriteActionMenuDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFavoriteActionMenuDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Only appComponent is passed; the deep-link component's self field is not used here.
        return (AndroidInjector.Factory<Object>) instance -> new FavoriteActionMenuDialogMembersInjector(deepLinkActivityComponent.appComponent);
    }
}
