/*
 * For a ProductSearchFragment, create returns a new NotificationInjector that holds both stored
 * components. NotificationInjector takes the fragment's navigator from the deep link component and
 * its view model factory from the app component.
 */
package app.injection;

import app.productsearch.ProductSearchFragment;

public final class FormInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public FormInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // Only a type check: a wrong type throws ClassCastException, and nothing is created.
        final ProductSearchFragment fragment = (ProductSearchFragment) instance;
        return new NotificationInjector(appComponent, deepLinkActivityComponent);
    }
}
