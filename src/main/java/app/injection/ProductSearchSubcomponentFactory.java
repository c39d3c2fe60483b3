/*
 * Creates the component for the product search activity. create casts its argument and null-checks
 * it, then returns a new ProductSearchActivityComponent bound to the application component and
 * that activity. That is the type CategoryContentInjector takes its navigator from.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ProductSearchSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public ProductSearchSubcomponentFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object productSearchActivity) {
        ProductSearchActivity activity = (ProductSearchActivity) productSearchActivity;
        Objects.requireNonNull(activity);
        return new ProductSearchActivityComponent(this.component, activity);
    }
}
