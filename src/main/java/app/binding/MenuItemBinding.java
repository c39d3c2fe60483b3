/*
 * Binds one selectable option row made of a radio button, a label, a divider and a background
 * view. The setters for the option, the selected flag, the checked flag and the group view model
 * each set their own dirty bit and request a rebind. executeBindings updates the radio state,
 * label, focus and click wiring from the option, the divider from the selected flag, and the
 * background from the checked flag. A click emits the current option into the view model's
 * option-selection stream.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.catalogue.binding.ClickAdapter;
import app.model.home.IxtaVoSettingOption;
import app.model.home.IxtaVoSettingViewModel;
import adapters.BindingAdapters;

public final class MenuItemBinding extends ChoiceBinding implements ClickAdapter.ClickListener {

    /**
     * The bits are 0x1 option, 0x2 selected, 0x4 checked (stored in mEnabled), 0x8 group view
     * model and 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final ClickAdapter mClickListener;

    public MenuItemBinding(View root, DataBindingComponent bindingComponent) {
        // There are five slots: 0 mRoot, 1 label, 2 radio button, and 3 and 4 the two plain Views
        // passed to the superclass.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MenuItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (View) bindings[3]
            , (View) bindings[4]
            , (RadioButton) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent);
        this.divider.setTag(null);
        this.radioButton.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        this.label.setTag(null);
        this.background.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Callback Functions
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        IxtaVoSettingOption choice = mChoice;
        IxtaVoSettingViewModel viewModel = mViewModel;
        // The option is emitted even if null; only a missing view model drops the click.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getOptionSelections().onNext(choice);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChoice(IxtaVoSettingOption choice) {
        this.mChoice = choice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public final void setChecked(Boolean enabled) {
        // The checked flag lands in mEnabled and later drives the background view, not the radio
        // button.
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public final void setGroup(IxtaVoSettingViewModel viewModel) {
        // The group is the view model that receives clicks. Its bit starts a rebind but no view
        // reads it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IxtaVoSettingOption choice = mChoice;
        Boolean selected = mSelected;
        Boolean enabled = mEnabled;
        // 0x11 means the option or a full rebind changed.
        long choiceFlags = dirtyFlags & 0x11L;
        boolean rippleVisible = false;
        int groupGetLabel;
        boolean groupGetSelected;
        boolean clickable;

        if (choiceFlags != 0L) {
            if (choice != null) {
                groupGetLabel = choice.getLabel();
                groupGetSelected = choice.getSelected();
            } else {
                // Without an option the radio is unchecked and the label id falls back to 0.
                // Because clickable is derived from selected, the row counts as clickable.
                groupGetSelected = false;
                groupGetLabel = 0;
            }
            // a selected option cannot be clicked again
            clickable = !groupGetSelected;
        } else {
            groupGetSelected = false;
            groupGetLabel = 0;
            clickable = false;
        }
        long selectedFlags = dirtyFlags & 0x12L;
        // The divider follows mSelected, not the option's own selected state, and a null value
        // counts as false.
        boolean dividerVisible = selectedFlags != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        long enabledFlags = dirtyFlags & 0x14L;
        if (enabledFlags != 0L) {
            // A null checked flag also counts as false, so the background is hidden.
            rippleVisible = ViewDataBinding.safeUnbox(enabled);
        }
        if (selectedFlags != 0L) {
            ViewExtensionsKt.animateVisibility(this.divider, dividerVisible, null, null);
        }
        if (choiceFlags != 0L) {
            BindingAdapters.setChecked(this.radioButton, groupGetSelected);
            // Focus and click wiring share one value, so an option whose getSelected is true
            // passes false to both.
            getRoot().setFocusable(clickable);
            BindingAdapters.setOnClick(getRoot(), mClickListener, clickable);
            // getLabel returns an int, so this call uses TextView's resource-id overload.
            this.label.setText(groupGetLabel);
        }
        if (enabledFlags != 0L) {
            ViewExtensionsKt.animateVisibility(this.background, rippleVisible, null, null);
        }
    }
}
