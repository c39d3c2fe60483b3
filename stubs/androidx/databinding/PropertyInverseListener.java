// Stands for data binding's ViewDataBinding.PropertyChangedInverseListener (obfuscated ViewDataBinding.g_2): a property
// callback on an included binding that calls a() (InverseBindingListener.onChange) when the binding changes.
package androidx.databinding;

public abstract class PropertyInverseListener extends Observable.OnPropertyChangedCallback implements h {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        a();
    }
}
