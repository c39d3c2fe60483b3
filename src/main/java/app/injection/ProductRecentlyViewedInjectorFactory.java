/*
 * create checks that its target is a non-null ProductRecentlyViewedFragment. It then returns a new
 * ProductRecentlyViewedInjector holding the application component and deep link activity component
 * passed to this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ranking.ProductRecentlyViewedFragment;

public final class ProductRecentlyViewedInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public ProductRecentlyViewedInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((ProductRecentlyViewedFragment) fragment);
        return new ProductRecentlyViewedInjector(this.appComponent, this.module);
    }
}
