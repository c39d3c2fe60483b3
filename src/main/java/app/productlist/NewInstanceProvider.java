/*
 * Dagger factory that returns a new ProductCategoryTabViewModel on every get(); InstanceHolder
 * keeps one shared factory instance, created when the holder is first accessed.
 */
package app.productlist;

import dagger.internal.Factory;

public final class NewInstanceProvider implements Factory {
    @Override // Factory
    public final Object get() {
        return new ProductCategoryTabViewModel();
    }

    public static final class InstanceHolder {
        public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }
}
