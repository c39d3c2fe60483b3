/*
 * Abstract base for a row in the video auto-play settings, exposing the container, divider, label
 * and radio button views. It also holds four variables, a checked flag, a selected flag, the
 * setting view model and the option, which subclasses set through typed setters. setVariable
 * returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.home.VideoAutoPlayOption;
import app.model.home.VideoAutoPlaySettingViewModel;

public abstract class RadioOptionBinding2 extends ViewDataBinding {
    public final View container;
    public Boolean checkedFlag;
    public VideoAutoPlaySettingViewModel choice;
    public final View divider;
    public final TextView label;
    public VideoAutoPlayOption option;
    public final RadioButton radio;
    public Boolean selectedFlag;

    public abstract void setChecked(Boolean bool);

    public abstract void setChoice(VideoAutoPlaySettingViewModel videoAutoPlaySettingViewModel);

    public abstract void setOption(VideoAutoPlayOption videoAutoPlayOption);

    public abstract void setSelected(Boolean bool);

    /**
     * The parameter order is root, divider, container, radio, label and then the binding
     * component, which differs from the field order, so callers must pass the views in exactly
     * this order.
     */
    public RadioOptionBinding2(View view, View view2, View view3, RadioButton radioButton, TextView textView, Object obj) {
        // The trailing 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.divider = view2;
        this.label = textView;
        this.radio = radioButton;
        this.container = view3;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
