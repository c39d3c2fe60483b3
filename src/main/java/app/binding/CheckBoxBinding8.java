/*
 * Abstract binding that keeps a checkbox view and two bound values, a StoreListFilterViewModel and
 * a ParkingLotAvailability, which subclasses store by implementing the setters. setVariable always
 * returns false, so values reach the binding only through setItem and setFlag.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.catalogue.ParkingLotAvailability;
import app.storelist.ui.StoreListFilterViewModel;

public abstract class CheckBoxBinding8 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public StoreListFilterViewModel flag;
    public ParkingLotAvailability item;

    public CheckBoxBinding8(Object component, View view, AppCompatCheckBox checkBox) {
        // The 1 reserves one observable field slot in ViewDataBinding.
        super(component, view, 1);
        this.checkBox = checkBox;
    }

    public abstract void setItem(ParkingLotAvailability item);

    public abstract void setFlag(StoreListFilterViewModel flag);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
