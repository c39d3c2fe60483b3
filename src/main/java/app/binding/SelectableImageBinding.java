/*
 * Abstract data-binding base holding four image views and a radio button, plus a checked flag, a
 * StoreArea2 item and a store-list filter view model that subclasses set through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.catalogue.StoreArea2;
import app.storelist.ui.StoreListFilterViewModel;

public abstract class SelectableImageBinding extends ViewDataBinding {
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public boolean checked;
    public StoreArea2 selectedItem;
    public final RadioButton radio;
    public StoreListFilterViewModel option;

    public abstract void setChecked(boolean z);

    public abstract void setItem(StoreArea2 storeArea2);

    public abstract void setOption(StoreListFilterViewModel storeListFilterViewModel);

    public SelectableImageBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RadioButton radioButton) {
        // Registers one observed-field slot for the subclass; the views are stored as given,
        // images one to four and then the radio button.
        super(obj, view, 1);
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.radio = radioButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the values are bound only through the typed setters.
        return false;
    }
}
