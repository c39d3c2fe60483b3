/*
 * create returns a new WebViewActivityWebViewFragmentInjector from the two components held since
 * construction, so every fragment gets its own injector while all injectors from one factory share
 * those components.
 */
package app.injection;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds a WebViewFragmentInjector bound to the application and web view activity components.
 */
public final class WebViewActivityWebViewFragmentInjectorFactory implements AndroidInjector.Factory<WebViewFragment> {
    public final ApplicationComponent appComponent;

    public final WebViewActivitySubcomponent webViewComponent;

    public WebViewActivityWebViewFragmentInjectorFactory(
            ApplicationComponent appComponent,
            WebViewActivitySubcomponent webViewComponent) {
        this.appComponent = appComponent;
        this.webViewComponent = webViewComponent;
    }

    @Override
    public final AndroidInjector<WebViewFragment> create(WebViewFragment instance) {
        // Fails fast on a null fragment, even though the injector does not hold the instance.
        Objects.requireNonNull(instance);
        // WebViewFragmentFactoryProvider builds this factory from the subcomponent's appComponent
        // and self, so those are the pair passed on here.
        return new WebViewActivityWebViewFragmentInjector(appComponent, webViewComponent);
    }
}
