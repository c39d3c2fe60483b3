// Stands for androidx.databinding.InverseBindingListener under its obfuscated name (a() is onChange()).
package androidx.databinding;

public interface h extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
