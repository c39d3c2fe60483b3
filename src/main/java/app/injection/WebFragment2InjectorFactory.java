/*
 * Checks that the target is a WebFragment2, then returns a new SessionInjectorFactory holding the
 * application component and the NewWebLoginComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebFragment2;

public final class WebFragment2InjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final NewWebLoginComponent cacheModule;

    public WebFragment2InjectorFactory(ApplicationComponent appComponent, NewWebLoginComponent cacheModule) {
        this.appComponent = appComponent;
        this.cacheModule = cacheModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((WebFragment2) wildcardInner).getClass();
        // Both components are passed on to the returned injector, and a new one is made on each
        // call.
        return new SessionInjectorFactory(appComponent, cacheModule);
    }
}
