/*
 * Creates a WebViewActivitySubcomponent for each WebViewActivity passed to create, tied to the
 * application component stored at construction. Any other type fails the cast, and null fails at
 * the getClass call.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;

public final class WebViewSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public WebViewSubcomponentFactory(ApplicationComponent applicationComponent) {
        this.appComponent = applicationComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        WebViewActivity webViewActivity = (WebViewActivity) o;
        webViewActivity.getClass();
        return new WebViewActivitySubcomponent(this.appComponent, webViewActivity);
    }
}
