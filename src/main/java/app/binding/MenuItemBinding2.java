/*
 * Binds one row of a video autoplay settings list, made of a label, a radio button, a divider and
 * a container view. Four setters store an option, a selected flag, a checked flag and the choice
 * view model, and each marks its own dirty bit. executeBindings applies only the parts whose bits
 * are set. A click pushes the row's option into the choice view model's selection stream.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.catalogue.binding.ClickAdapter;
import app.model.home.VideoAutoPlayOption;
import app.model.home.VideoAutoPlaySettingViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class MenuItemBinding2 extends RadioOptionBinding2 implements ClickAdapter.ClickListener {
    public final ClickAdapter clickCallback;
    /**
     * Bits: 1 option, 2 selected, 4 checked, 8 choice, 16 full refresh set by invalidateAll.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public MenuItemBinding2(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private MenuItemBinding2(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The label, radio button and two plain views go to RadioOptionBinding2; slot 0 is kept
        // here as rootLayout.
        super(rootView, (View) bindings[3], (View) bindings[4], (RadioButton) bindings[2], (TextView) bindings[1], bindingComponent);
        this.dirtyFlags = -1;
        this.divider.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.label.setTag((Object) null);
        this.radio.setTag((Object) null);
        this.container.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // The single adapter, id 1, routes row taps to onItemClick.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask below (17, 18 and 20), so a full refresh redoes the
            // option, divider and container parts.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        return false;
    }

    @Override // app.binding.RadioOptionBinding2
    public void setOption(VideoAutoPlayOption option2) {
        this.option = option2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // app.binding.RadioOptionBinding2
    public void setSelected(Boolean selected) {
        this.selectedFlag = selected;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override // app.binding.RadioOptionBinding2
    public void setChecked(Boolean checked) {
        this.checkedFlag = checked;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override // app.binding.RadioOptionBinding2
    public void setChoice(VideoAutoPlaySettingViewModel choice2) {
        this.choice = choice2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean visible;
        int label2;
        boolean enabled;
        boolean visible2;
        long dirtyFlags2;
        boolean visible3;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoAutoPlayOption optionVal = this.option;
        Boolean selectedBool = this.selectedFlag;
        Boolean checkedBool = this.checkedFlag;
        // Mask 17 means the option changed or a full refresh is running.
        long j = dirtyFlags2 & 17;
        if (j != 0) {
            if (optionVal != null) {
                label2 = optionVal.getLabel();
                visible2 = optionVal.getSelected();
            } else {
                // A null option gives label 0 and not-selected, which makes enabled true.
                label2 = 0;
                visible2 = false;
            }
            // enabled is the inverse of the option's selected state. For example, getSelected()
            // true gives enabled false, and that value drives focusability and the click binding
            // below.
            enabled = !visible2;
        } else {
            label2 = 0;
            visible2 = false;
            enabled = false;
        }
        long j2 = 18 & dirtyFlags2;
        if (j2 != 0) {
            // A null selected value unboxes to false, which hides the divider.
            visible = ViewDataBinding.safeUnbox(selectedBool);
        } else {
            visible = false;
        }
        long j3 = 20 & dirtyFlags2;
        if (j3 != 0) {
            // The checked flag controls the container's visibility, not the radio button; the
            // radio follows the option's own selected state.
            visible3 = ViewDataBinding.safeUnbox(checkedBool);
        } else {
            visible3 = false;
        }
        if (j2 != 0) {
            ViewExtensionsKt.animateVisibility(this.divider, visible, null, null);
        }
        if (j != 0) {
            this.rootLayout.setFocusable(enabled);
            BindingAdapters.setOnClick(this.rootLayout, this.clickCallback, enabled);
            // label2 is an int taken from the option, so the int overload of setText is used,
            // which treats it as a string resource id.
            this.label.setText(label2);
            BindingAdapters.setChecked(this.radio, visible2);
        }
        if (j3 != 0) {
            ViewExtensionsKt.animateVisibility(this.container, visible3, null, null);
        }
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int index) {
        VideoAutoPlayOption option2 = this.option;
        VideoAutoPlaySettingViewModel choice2 = this.choice;
        // Taps do nothing until a choice view model is set.
        if (choice2 != null) {
            // If a choice is set but the option is null, checkNotNullParameter throws a
            // NullPointerException.
            Intrinsics.checkNotNullParameter(option2, "menu");
            // The tapped option is passed to onNext on the choice view model's option-selection
            // stream.
            choice2.getOptionSelections().onNext(option2);
        }
    }
}
