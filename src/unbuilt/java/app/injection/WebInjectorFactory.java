/*
 * For a WebFragment, each create call returns a new WebInjector holding the app component and the
 * deep link activity component. The fragment is only type-checked by the cast and is not passed
 * on.
 */
package app.injection;

import app.webview.WebFragment;

public final class WebInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public WebInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        final WebFragment fragment = (WebFragment) instance;
        return new WebInjector(appComponent, deepLinkActivityComponent);
    }
}
