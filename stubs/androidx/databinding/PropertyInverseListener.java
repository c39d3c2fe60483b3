// Stands for data binding's ViewDataBinding.PropertyChangedInverseListener (obfuscated ViewDataBinding.g_2): a property
// callback on an included binding that calls onChange() (InverseBindingListener) when the binding changes.
package androidx.databinding;

public abstract class PropertyInverseListener extends Observable.OnPropertyChangedCallback implements InverseBindingListener {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Every property change calls onChange here, whereas data binding's listener does so only
        // for its own property id or for 0.
        onChange();
    }
}
