package app.productlist;

/**
 * Returns a fresh ProductCategoryTabViewModel on every get(), never a shared one.
 */
public final class NewInstanceProvider implements vo.b_2 {
    @Override // vo.b_2
    public final Object get() {
        return new ProductCategoryTabViewModel();
    }

    /**
     * A single shared provider is enough since it keeps no state.
     */
    public static final class InstanceHolder {
        public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }
}
