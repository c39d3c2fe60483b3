/*
 * create() only validates its argument, then builds a CategoryContentInjector from the two stored
 * components; the same pair is passed to every injector this factory creates, and the fragment
 * itself is not handed on, so inject() must receive it separately.
 */
package app.injection;

import app.category.CategoryContentFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds the category content injector with the product search component as navigator source.
 */
public final class ProductSearchCategoryContentInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    /**
     * The activity-level component given to every CategoryContentInjector this factory creates.
     */
    public final ProductSearchActivityComponent productSearchModule;

    public ProductSearchCategoryContentInjectorFactory(ApplicationComponent appComponent, ProductSearchActivityComponent productSearchActivityComponent) {
        this.appComponent = appComponent;
        this.productSearchModule = productSearchActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        // Throws for null or a fragment of another type; the fragment is not stored.
        Objects.requireNonNull((CategoryContentFragment) fragment);
        return new CategoryContentInjector(this.appComponent, this.productSearchModule);
    }
}
