// Stands for the data-binding runtime's DataBindingUtil mapper field (DataBindingUtil.sMapper, the app's
// DataBinderMapperImpl) under the obfuscated name androidx.databinding.g_2.a; in this package, as the
// mapper's constructor is package-private.
package androidx.databinding;

public final class g_2 {
    /**
     * Created once when the class loads, so every reader shares one mapper instance.
     */
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    /**
     * Private, so the class only holds the field.
     */
    private g_2() {
    }
}
